package unnamed;

/**
 * A score with the name of the period it came in, for the live room's score bar.
 */
public class ScoreStatusEvent {
    public final FootballScore score;
    public final String periodName;

    public ScoreStatusEvent(FootballScore score, String periodName) {
        this.score = score;
        this.periodName = periodName;
    }
}
