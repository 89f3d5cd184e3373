package unnamed;

import com.galvarel.app.base.baselib.data.response.MatchScheduleTodayResponse;
import com.galvarel.app.score.ui.match.scorelist.vm.RefreshType;

import io.reactivex.functions.Function;

/**
 * Reads today's matches (the answer's data as text); when asked to, the answer also becomes the
 * sport's list cache, as a load from the server.
 */
public final class ResponseMapper implements Function<String, MatchScheduleTodayResponse> {
    private final boolean updateCache;
    private final int sportType;

    public ResponseMapper(boolean updateCache, int sportType) {
        this.updateCache = updateCache;
        this.sportType = sportType;
    }

    @Override
    public MatchScheduleTodayResponse apply(String data) {
        MatchScheduleTodayResponse response = GsonUtils.fromJson(data, MatchScheduleTodayResponse.class);
        if (updateCache) {
            ScoreListCache.forSportType(sportType).updateData(response, RefreshType.NETWORK);
        }
        return response;
    }
}
