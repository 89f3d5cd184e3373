package unnamed;

import java.util.HashMap;

/**
 * Tennis's list cache (sport type 5) with the pushes kept by match.
 */
public class TennisMatchManager extends ScoreListCache {
    private static final TennisMatchManager instance = new TennisMatchManager();
    private final HashMap<String, Object> cache = new HashMap<>();

    public static TennisMatchManager getInstance() {
        return instance;
    }

    public HashMap<String, Object> getCache() {
        return cache;
    }

    @Override
    public int getSportType() {
        return 5;
    }
}
