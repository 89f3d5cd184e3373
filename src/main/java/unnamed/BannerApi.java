package unnamed;

import com.galvarel.app.base.baselib.data.live.CommonBannerInfo;

import java.util.List;

import io.reactivex.Observable;

/**
 * Banner requests.
 */
public class BannerApi extends BaseApi {

    /**
     * The banners of one place in the app (1: the live tab).
     */
    public Observable<List<CommonBannerInfo>> getBannerList(int type) {
        return getApi(HttpRequestBuilder.forUrl("/live/banner/list").addParam("type", type))
                .getBeanList(CommonBannerInfo.class);
    }
}
