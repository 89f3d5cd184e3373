package unnamed;

/**
 * A pushed plain score: football's goals (hostScore, guestScore) or basketball's points
 * (hostPoints, guestPoints), and which side scored.
 */
public class PushScoreMessage {
    public int matchId;
    public long timestamp;
    public long matchTime;
    public int hostScore;
    public int guestScore;
    public int hostPoints;
    public int guestPoints;
    private boolean hostScored;

    public void setHostScored(boolean hostScored) {
        this.hostScored = hostScored;
    }
}
