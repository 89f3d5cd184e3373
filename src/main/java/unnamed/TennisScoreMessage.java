/*
 * Carries one score push per match; matchId and timestamp are public fields, and the rest can only
 * be read through getters, with no setters here.
 */
package unnamed;

/**
 * A pushed tennis score: sets won, games of the current set ("disk") and the game's points.
 */
public class TennisScoreMessage {
    /**
     * Keys the push in TennisMatchManager's cache, under "TennisballScore_" plus this id, and
     * finds the listed match it updates.
     */
    public int matchId;
    public long timestamp;
    private int hostTeamScore;
    private int guestTeamScore;
    private int hostCurrentDisk;
    private int guestCurrentDisk;
    /**
     * Game points are strings, unlike the int sets and games.
     */
    private String hostGameScore;
    private String guestGameScore;
    private int side;
    private int statusCode;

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
