package unnamed;

import com.galvarel.app.base.score.data.FollowedHttpApi;
import com.galvarel.app.base.score.utils.Constants;

/**
 * The followed matches of every sport for the current account (the signed-in user, else this
 * device), as the lists read them from memory (FollowManager).
 */
public class FollowCache {
    private static final int[] SPORTS = {1, 2, 3, 5};
    private final FollowedHttpApi api = new FollowedHttpApi();

    /**
     * Reads each sport's follows from this device's store into memory.
     */
    public void refresh() {
        for (int sport : SPORTS) {
            FollowManager.getFollowedMatchIds(BaseApi.loadUserId(), BaseApi.getDeviceId(), sport);
        }
    }

    /**
     * Asks the server for each sport's followed matches; its answer replaces the store's and
     * memory's when it comes.
     */
    public void sync() {
        for (int sport : SPORTS) {
            api.matchAttention(sport, 1, Constants.ScoreSetConstant.Companion.getMatch_sort() ? 1 : 2);
        }
    }

    /**
     * Follows are written to the store as they change (FollowManager), so none wait here.
     */
    public void flush() {
    }
}
