package unnamed;

/**
 * A match's counts of both sides.
 */
public class ScoreSummary {
    public final int host;
    public final int guest;

    public ScoreSummary(int host, int guest) {
        this.host = host;
        this.guest = guest;
    }
}
