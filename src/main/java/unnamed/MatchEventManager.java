package unnamed;

import android.util.SparseArray;

import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.baselib.data.match.MatchEventBean;

/**
 * The events of playing matches, kept by match id. A match asked for the first time is fetched
 * from the server; its row shows the events from the next bind on.
 */
public final class MatchEventManager {

    private static final MatchEventManager INSTANCE = new MatchEventManager();
    private final SparseArray<MatchEventBean> events = new SparseArray<>();
    private final MatchHttpApi api = new MatchHttpApi();

    private MatchEventManager() {
    }

    public static MatchEventManager getInstance() {
        return INSTANCE;
    }

    /**
     * The match's events, or null while they are not fetched yet.
     */
    public synchronized MatchEventBean getEvent(int matchId) {
        MatchEventBean bean = events.get(matchId);
        if (bean == null && events.indexOfKey(matchId) < 0) {
            events.put(matchId, null);
            api.getMatchEvents(matchId).subscribe(result -> {
                synchronized (this) {
                    events.put(matchId, result);
                }
            }, (ErrorInfoConsumer) error -> {
                synchronized (this) {
                    events.remove(matchId);
                }
            });
        }
        return bean;
    }
}
