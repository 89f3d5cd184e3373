package unnamed;

/**
 * A card or corner event of a football match for the pop-ups: the counts of both sides after it,
 * the side it fell to (1 host), the event type (22 a red card), the second it came and the teams'
 * names in the three languages.
 */
public class BallScoreRecord {
    public static final int EVENT_RED_CARD = 22;

    public int matchId;
    public int eventType;
    public int side;
    public int status;
    /** Seconds played when it came. */
    public long time;
    public long matchTime;
    public int hostCount;
    public int guestCount;
    public int totalCount;
    public String hostTeamName;
    public String tcHostTeamName;
    public String enHostTeamName;
    public String guestTeamName;
    public String tcGuestTeamName;
    public String enGuestTeamName;
    private long startTime;
    private long duration;
    private long endTime;

    public int getMatchId() {
        return matchId;
    }

    public int getHostTotal() {
        return hostCount;
    }

    public int getGuestTotal() {
        return guestCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public long getExpireTime() {
        return endTime;
    }
}
