package unnamed;

import java.util.HashMap;

/**
 * Basketball's list cache (sport type 2) with the pushes kept by match.
 */
public class BasketballMatchManager extends ScoreListCache {
    private static final BasketballMatchManager instance = new BasketballMatchManager();
    private final HashMap<String, Object> cache = new HashMap<>();

    public static BasketballMatchManager getInstance() {
        return instance;
    }

    public HashMap<String, Object> getCache() {
        return cache;
    }

    @Override
    public int getSportType() {
        return 2;
    }
}
