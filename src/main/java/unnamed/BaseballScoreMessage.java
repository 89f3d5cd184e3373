package unnamed;

/**
 * A pushed baseball score ("baseballScore"): the runs of both teams, the current inning's runs
 * ("disk") and game scores, the side at bat and the status code.
 */
public class BaseballScoreMessage {
    public int matchId;
    public long timestamp;
    private int hostTeamScore;
    private int guestTeamScore;
    private int hostCurrentDisk;
    private int guestCurrentDisk;
    private String hostGameScore;
    private String guestGameScore;
    private int side;
    private int statusCode;

    public int getMatchId() {
        return matchId;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public int getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public int getSide() {
        return side;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
