package unnamed;

/**
 * A pushed change of a match's state ("status_football", "status_baseball"): its status, status
 * code and label, and the seconds played when the server sent it.
 */
public class StatusPushData {
    public int matchId;
    public int sportType;
    public int status;
    public int statusCode;
    public String statusLabel;
    public long timePlayed;
    /** When the server sent it, in milliseconds. */
    public long timestamp;
    /** When the app handled it. */
    public String receiveTime;

    public int getMatchId() {
        return matchId;
    }

    public int getSportType() {
        return sportType;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public long getUpdateTimestamp() {
        return timestamp;
    }
}
