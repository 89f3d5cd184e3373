/*
 * Provides match data over HTTP as a service registered under the routed path. getMatchPlayInfo,
 * getTipsById and getTodayMatches each wrap the response in a ServiceResult and flatten it for the
 * caller. The three load methods build today's filter parameters and request on the IO scheduler.
 * They then map the string body and deliver it on the main thread to private handlers. The extends
 * and odds handlers record a stats call when their map is non-empty.
 */
package unnamed;

import io.reactivex.functions.Function;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvarel.app.base.baselib.api.MatchHttpApi;
import com.galvarel.app.base.baselib.data.match.MatchOddsBean;
import com.galvarel.app.base.baselib.data.response.MatchScheduleTodayResponse;
import com.galvarel.app.base.baselib.provider.IMatchProvider;
import com.galvarel.app.base.score.data.MatchItemBean;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/MATCH/match_service")
public class MatchServiceImpl implements IMatchProvider {

    /**
     * A single API instance per service object; every request in this class goes through it.
     */
    MatchHttpApi httpApi = new MatchHttpApi();
    @Override
    public void init(Context context) {

    }

    @Override
    public ServiceResult getMatchPlayInfo(int matchId) {
        return httpApi.getMatchPlayInfo(matchId).map(new Function<MatchItemBean, ServiceResult<MatchItemBean>>() {
            @Override
            public ServiceResult<MatchItemBean> apply(MatchItemBean matchItemBean) {
                return ServiceResult.of(matchItemBean);
            }
        }).as(ServiceResult.flatten());
    }

    @Override
    public ServiceResult getTipsById(long tipsId) {
        // The id is formatted into the path with %s, so a tipsId of 42 gives
        // /qiutx-score/v1/tips/42, and the body is read as an Integer before wrapping.
        return httpApi.getApi(HttpRequestBuilder.forUrl(String.format("/qiutx-score/v1/tips/%s", new Object[] {tipsId}))).getSerialBean(Integer.class).map(new Function<Integer, ServiceResult<Integer>>() {
            @Override
            public ServiceResult<Integer> apply(Integer integer) {
                return ServiceResult.of(integer);
            }
        }).as(ServiceResult.flatten());
    }

    // 获取今日场次接口
    @Override
    public ServiceResult getTodayMatches() {
        // The parameters are built the same way as in the three load methods below, from today's
        // filter config.
        final Map<String, Object> params =
          MatchScheduleHelper.buildRequestParams(MatchScheduleHelper.getTodayFilterConfig());
        // Unlike the other two ServiceResult methods, this one reads the body as a String on the
        // IO scheduler and converts it with ResponseMapper before wrapping it.
        return httpApi.getApi(HttpRequestBuilder.forMediaUrl(BaseApi.getBaseUrl() + "/qiutx-score/v10/queryAllByStatus")).addParams(params).getSerialBean(String.class).subscribeOn(IoSchedulerProvider.io()).map(new ResponseMapper(true, 1)).map(new Function<MatchScheduleTodayResponse, ServiceResult<MatchScheduleTodayResponse>>() {
            @Override
            public ServiceResult<MatchScheduleTodayResponse> apply(MatchScheduleTodayResponse matchScheduleTodayResponse) {
                return ServiceResult.of(matchScheduleTodayResponse);
            }
        }).as(ServiceResult.flatten());
    }

    @Override
    public void loadMatchList() {
        final Map<String, Object> params =
          MatchScheduleHelper.buildRequestParams(MatchScheduleHelper.getTodayFilterConfig());
        // MatchListMapper runs off the main thread because observeOn comes after it. The result
        // reaches onMatchListLoaded on the main thread, and failures go to MatchListErrorHandler.
        httpApi.getApi(HttpRequestBuilder.forMediaUrl(BaseApi.getBaseUrl() +
          "/qiutx-score/v1/app/match/list/info")).addParams(params).getBean(String.class).subscribeOn(IoSchedulerProvider.io()).map(new MatchListMapper()).observeOn(MainSchedulerProvider.mainThread()).subscribe(matchListResponse -> onMatchListLoaded(matchListResponse), new MatchListErrorHandler());
    }

    @Override
    public void loadMatchExtends() {
        final Map<String, Object> params =
          MatchScheduleHelper.buildRequestParams(MatchScheduleHelper.getTodayFilterConfig());
        httpApi.getApi(HttpRequestBuilder.forMediaUrl(BaseApi.getBaseUrl() +
          "/qiutx-score/v1/app/match/list/extends")).addParams(params).getBean(String.class).subscribeOn(IoSchedulerProvider.io()).map(new MatchExtendsMapper()).observeOn(MainSchedulerProvider.mainThread()).subscribe(extendsResponse -> onExtendsLoaded(extendsResponse), new MatchExtendsErrorHandler());
    }

    @Override
    public void loadMatchOdds() {
        final Map<String, Object> params =
          MatchScheduleHelper.buildRequestParams(MatchScheduleHelper.getTodayFilterConfig());
        // Follows the same pipeline as loadMatchExtends, with a different endpoint, mapper and
        // handlers.
        httpApi.getApi(HttpRequestBuilder.forMediaUrl(BaseApi.getBaseUrl() +
          "/qiutx-score/v1/app/match/list/odds")).addParams(params).getBean(String.class).subscribeOn(IoSchedulerProvider.io()).map(new MatchOddsMapper()).observeOn(MainSchedulerProvider.mainThread()).subscribe(oddsResponse -> onOddsLoaded(oddsResponse), new MatchOddsErrorHandler());
    }

    /**
     * Lets the checked-exception handler be called where checked exceptions cannot be declared;
     * anything it throws is rethrown unchanged through sneakyThrow.
     */
    public static void dispatchMatchListError(ResponseError error) {
        try {
            onMatchListError(error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void dispatchExtendsError(ResponseError error) {
        try {
            onExtendsError(error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void dispatchOddsError(ResponseError error) {
        try {
            onOddsError(error);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void onExtendsLoaded(ExtendsResponse extendsResponse) throws Exception {
        if (extendsResponse != null) {
            HashMap<Integer, MatchExtras> map = extendsResponse.anchorMap;
            // StatsReporter.record is called only for a non-empty anchorMap; a null response, null
            // map or empty map records nothing.
            if (map != null && map.size() > 0) {
                StatsReporter.record(1, System.currentTimeMillis());
            }
        }
    }

    private static void onExtendsError(ResponseError error) throws Exception {
    }

    private static void onOddsLoaded(OddsResponse oddsResponse) throws Exception {
        if (oddsResponse != null) {
            HashMap<Integer, MatchOddsBean> map = oddsResponse.oddsMap;
            if (map != null && map.size() > 0) {
                StatsReporter.record(1, System.currentTimeMillis());
            }
        }
    }

    private static void onOddsError(ResponseError error) throws Exception {
    }

    private static void onMatchListLoaded(MatchListResponse matchListResponse) throws Exception {
    }

    private static void onMatchListError(ResponseError error) throws Exception {
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as-is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never actually returns.
        throw (T) thrown;
    }
}
