package unnamed;

/**
 * A queued pop-up: a goal (FootballScore, with the side that scored) or an event (BallScoreRecord).
 */
public class ScorePopupItem {
    public final Object data;
    public final long time;
    public final boolean hostSide;

    public ScorePopupItem(Object data, long time) {
        this(data, time, false);
    }

    public ScorePopupItem(Object data, long time, boolean hostSide) {
        this.data = data;
        this.time = time;
        this.hostSide = hostSide;
    }
}
