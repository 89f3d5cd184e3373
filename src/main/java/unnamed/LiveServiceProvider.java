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
 * Registered with ARouter at /LIVE/live_service. Each fetch wraps its payload with kt3.b and then
 * applies .as(kt3.a()).
 */
@Route(path = "/LIVE/live_service")
public class LiveServiceProvider implements ILiveProvider {

    LiveApi liveApi = new LiveApi();

    private BannerApi bannerApi = new BannerApi();

    @SuppressLint("CheckResult")
    @Override
    public kt3 fetchAnchors() {
        return liveApi.getAnchorObservable()
                .subscribeOn(IoSchedulerProvider.io())
                .map(new Function<Anchor, kt3>() {
                    @Override
                    public kt3<Anchor> apply(Anchor anchor) {
                        return kt3.b(anchor);
                    }
                })
                .as(kt3.a());
    }


    @Override
    public void init(Context context) {

    }

    @Override
    public kt3 fetchBanners() {
        // Requests banners with argument 1. Unlike the other fetches, it has no
        // subscribeOn(IoSchedulerProvider.io()) step.
        return bannerApi.getBannerList(1).map(new Function<List<CommonBannerInfo>, kt3>() {
            @Override
            public kt3<List<CommonBannerInfo>> apply(List<CommonBannerInfo> commonBannerInfos) {
                return kt3.b(commonBannerInfos);
            }
        }).as(kt3.a());
    }

    @Override
    public kt3 fetchHotMatches() {
        return liveApi.getAnchorHotMatchObservable()
                .subscribeOn(IoSchedulerProvider.io())
                .map(new Function<List<AnchorHotMatch>, kt3>() {
                    @Override
                    public kt3<List<AnchorHotMatch>> apply(List<AnchorHotMatch> anchorHotMatches) {
                        return kt3.b(anchorHotMatches);
                    }
                }).as(kt3.a());
    }

    @Override
    public kt3 fetchAnchorPage() {
        // Page 1 with page size 1000. Anchors past the first 1000 would need another page.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "1000");
        return liveApi.getAnchorResponseObservable(params)
                .subscribeOn(IoSchedulerProvider.io())
                .map(new Function<AnchorResponse, kt3>() {
                    @Override
                    public kt3<AnchorResponse> apply(AnchorResponse response) {
                        // The list is replaced by the AppConstants-processed version before it is
                        // emitted.
                        response.setList(AppConstants.INSTANCE.processAnchors(response.list));
                        return kt3.b(response);
                    }
                }).as(kt3.a());
    }


    @Override
    public kt3 emptyResult() {
        // A kt3 built with no arguments, separate from the kt3.a() used above.
        return new kt3<>();
    }

}
