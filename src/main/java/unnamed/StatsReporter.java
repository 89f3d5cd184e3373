package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * When each kind of list data last arrived (0 the app's start, 1 the list's extras), and the
 * anchors known by match.
 */
public final class StatsReporter {
    private static final ConcurrentHashMap<Integer, Long> lastArrivals = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Integer, MatchExtras> listeners = new ConcurrentHashMap<>();

    private StatsReporter() {
    }

    public static void record(int kind, long time) {
        lastArrivals.put(kind, time);
    }

    /**
     * The anchors known for the given matches.
     */
    public static HashMap<Integer, MatchExtras> getListeners(List<Integer> matchIds) {
        HashMap<Integer, MatchExtras> found = new HashMap<>();
        for (Integer matchId : matchIds) {
            MatchExtras listener = listeners.get(matchId);
            if (listener != null) {
                found.put(matchId, listener);
            }
        }
        return found;
    }
}
