/*
 * Routes live-module data requests through an ARouter provider. Anchors, hot matches and the
 * anchor page come from LiveApi, and banners come from BannerApi. Every fetch converts its network
 * stream into a ServiceResult, so callers in other modules see a single result type.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galvarel.app.base.baselib.data.live.CommonBannerInfo;
import com.galvarel.app.base.baselib.data.live.data.entity.Anchor;
import com.galvarel.app.base.baselib.data.live.data.entity.AnchorHotMatch;
import com.galvarel.app.base.baselib.data.live.data.entity.AnchorResponse;
import com.galvarel.app.base.baselib.provider.ILiveProvider;

import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Registered with ARouter at /LIVE/live_service. Each fetch wraps its payload with
 * ServiceResult.of and then applies .as(ServiceResult.flatten()).
 */
@Route(path = "/LIVE/live_service")
public class LiveServiceProvider implements ILiveProvider {

    /**
     * Shared by the three anchor-related fetches. Both Api objects are created with the provider
     * itself.
     */
    LiveApi liveApi = new LiveApi();

    private BannerApi bannerApi = new BannerApi();

    /**
     * The lint suppression covers the unused-result warning on the stream chain.
     */
    @SuppressLint("CheckResult")
    @Override
    public ServiceResult fetchAnchors() {
        // The network call is subscribed on the IO scheduler, so it runs off the calling thread.
        return liveApi.getAnchorObservable()
                .subscribeOn(IoSchedulerProvider.io())
                .map(new Function<Anchor, ServiceResult>() {
                    @Override
                    public ServiceResult<Anchor> apply(Anchor anchor) {
                        return ServiceResult.of(anchor);
                    }
                })
                .as(ServiceResult.flatten());
    }


    @Override
    public void init(Context context) {

    }

    @Override
    public ServiceResult fetchBanners() {
        // Requests banners with argument 1. Unlike the other fetches, it has no
        // subscribeOn(IoSchedulerProvider.io()) step.
        return bannerApi.getBannerList(1).map(new Function<List<CommonBannerInfo>, ServiceResult>() {
            @Override
            public ServiceResult<List<CommonBannerInfo>> apply(List<CommonBannerInfo> commonBannerInfos) {
                return ServiceResult.of(commonBannerInfos);
            }
        }).as(ServiceResult.flatten());
    }

    @Override
    public ServiceResult fetchHotMatches() {
        // Fetches the list of hot matches on the IO scheduler and wraps that list as the payload.
        return liveApi.getAnchorHotMatchObservable()
                .subscribeOn(IoSchedulerProvider.io())
                .map(new Function<List<AnchorHotMatch>, ServiceResult>() {
                    @Override
                    public ServiceResult<List<AnchorHotMatch>> apply(List<AnchorHotMatch> anchorHotMatches) {
                        return ServiceResult.of(anchorHotMatches);
                    }
                }).as(ServiceResult.flatten());
    }

    @Override
    public ServiceResult fetchAnchorPage() {
        // Asks for page 1 with a page size of 1000, passed as strings, so a single request returns
        // up to 1000 anchors.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "1000");
        return liveApi.getAnchorResponseObservable(params)
                .subscribeOn(IoSchedulerProvider.io())
                .map(new Function<AnchorResponse, ServiceResult>() {
                    @Override
                    public ServiceResult<AnchorResponse> apply(AnchorResponse response) {
                        // Replaces the response's list in place with the result of
                        // AppConstants.processAnchors before wrapping it. Callers therefore
                        // receive the processed list.
                        response.setList(AppConstants.INSTANCE.processAnchors(response.list));
                        return ServiceResult.of(response);
                    }
                }).as(ServiceResult.flatten());
    }


    @Override
    public ServiceResult emptyResult() {
        // A ServiceResult built with no arguments, not through the flatten() used above.
        return new ServiceResult<>();
    }

}
