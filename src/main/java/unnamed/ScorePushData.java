package unnamed;

/**
 * A pushed score with its status ("statusCode"): the sport and match, and the detail of the score
 * (status code, both scores, whether the host scored).
 */
public class ScorePushData {
    public int sportType;
    public int matchId;
    public Detail detail;

    public static class Detail {
        public int matchId;
        public int statusCode;
        public int hostScore;
        public int guestScore;
        public boolean hostScored;
    }
}
