package unnamed;

import com.galvarel.app.base.baselib.data.match.MatchScheduleListItemBean;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The latest known state of each match, by key, so a list built later can take it.
 */
public final class MatchStatusManager {
    public static final MatchStatusManager INSTANCE = new MatchStatusManager();
    private final ConcurrentHashMap<String, StatusPushData> states = new ConcurrentHashMap<>();

    public String getKey(int matchId) {
        return "status_" + matchId;
    }

    public StatusPushData getStatusData(String key) {
        return states.get(key);
    }

    /**
     * Keeps the match's own state as the latest.
     */
    public void updateStatus(MatchScheduleListItemBean match) {
        StatusPushData data = new StatusPushData();
        data.matchId = match.matchId;
        data.sportType = match.sportType;
        data.status = match.status;
        data.statusCode = match.statusCode;
        data.statusLabel = match.statusLable;
        data.timePlayed = match.timePlayed;
        data.timestamp = match.updateTimestamp;
        states.put(getKey(match.matchId), data);
    }
}
