/*
 * Supplies a list of recommended anchors and reports whether more can be loaded.
 */
package unnamed;

import com.galvarel.app.base.baselib.data.live.data.entity.LiveDetailEntityV4;

import java.util.List;

public interface RecommendAnchorSource {
    boolean hasMore();

    List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendAnchors();
}
