package unnamed;

/**
 * A pushed football statistics update ("soccerScoreStatic"): half-time score, corners, yellow and
 * red cards, overtime and penalty scores, each host and guest; a part the push leaves out is null.
 */
public class SoccerScoreData {
    public int matchId;
    public long timestamp;
    public String receiveTime;
    public String hostTeamName;
    public String guestTeamName;
    private Pair halfScore;
    private Pair corner;
    private Pair yellowCard;
    private Pair redCard;
    private Pair overtimeScore;
    private Pair penaltyScore;

    /**
     * One count for each side, and for cards the second of the last one.
     */
    public static class Pair {
        private int host;
        private int guest;
        private int time;

        public int getHost() {
            return host;
        }

        public int getGuest() {
            return guest;
        }

        public int getTime() {
            return time;
        }
    }

    public int getMatchId() {
        return matchId;
    }

    public Pair getHalfScore() {
        return halfScore;
    }

    public Pair getCorner() {
        return corner;
    }

    public Pair getYellowCard() {
        return yellowCard;
    }

    public Pair getRedCard() {
        return redCard;
    }

    public Pair getOvertimeScore() {
        return overtimeScore;
    }

    public Pair getPenaltyScore() {
        return penaltyScore;
    }
}
