package unnamed;

/**
 * A match's score as a push brings it ("score_football": the whole score and the normal-time
 * score, host and guest) or as the pop-ups keep it, with the teams' names in the three languages
 * and which side scored last.
 */
public class FootballScore {
    public int matchId;
    public int sportType;
    public int status;
    /** Seconds played. */
    public long timePlayed;
    public long matchTime;
    public String receiveTime;
    public String hostTeamName;
    public String tcHostTeamName;
    public String enHostTeamName;
    public String guestTeamName;
    public String tcGuestTeamName;
    public String enGuestTeamName;
    public int hostTeamScore;
    public int guestTeamScore;
    public int hostTeamNormalTimeScore;
    public int guestTeamNormalTimeScore;
    /** Host plus guest score when the pop-up took it. */
    public int totalGoals;
    /** The total the next score must pass to remind again. */
    public int deadline;
    private boolean hostScored;
    private long startTime;
    private long duration;
    private long endTime;

    public FootballScore() {
    }

    public FootballScore(int hostScore, int guestScore, int matchId, boolean hostScored, int deadline) {
        this.hostTeamNormalTimeScore = hostScore;
        this.guestTeamNormalTimeScore = guestScore;
        this.matchId = matchId;
        this.hostScored = hostScored;
        this.deadline = deadline;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getId() {
        return matchId;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getTcHostTeamName() {
        return tcHostTeamName;
    }

    public String getTcGuestTeamName() {
        return tcGuestTeamName;
    }

    public int getHostScore() {
        return hostTeamNormalTimeScore;
    }

    public int getGuestScore() {
        return guestTeamNormalTimeScore;
    }

    public void setTotalGoals(int totalGoals) {
        this.totalGoals = totalGoals;
    }

    public boolean isHostScored() {
        return hostScored;
    }

    public void setHostScored(boolean hostScored) {
        this.hostScored = hostScored;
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

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
