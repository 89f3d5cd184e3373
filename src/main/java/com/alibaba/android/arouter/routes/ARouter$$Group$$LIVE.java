/*
 * Fills the LIVE group route table with Activity, Fragment and provider entries, each keyed by the
 * /LIVE/ path that callers navigate to. ARouter$$Root$$md_live names this class for group LIVE, so
 * the router loads these entries into its shared map on the first request for any /LIVE/ path. The
 * five PROVIDER entries are also the targets of ARouter$$Providers$$md_live, which reaches them by
 * interface name through these same paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galvarel.app.live.anchor.activity.AnchorApplyResultActivity;
import com.galvarel.app.live.anchor.activity.AnchorApplyWebActivity;
import com.galvarel.app.live.home.fragment.AnchorHomeFragment;
import com.galvarel.app.live.liveroom.fragment.LiveChatFragment;
import com.galvarel.app.live.ui.activity.AnchorPublishActivity;
import com.galvarel.app.live.ui.activity.LiveVideoNewActivity;
import com.galvarel.app.live.ui.activity.MyAnchorListActivity;
import com.galvarel.app.live.ui.activity.TheHornActivity;
import com.galvarel.app.live.ui.fragment.AnchorReservationRcvFragment;

import java.util.Map;

import unnamed.AnchorDetailProvider;
import unnamed.AnchorApplyJsInterface;
import unnamed.LiveServiceProvider;
import unnamed.AnchorApplyProvider;
import unnamed.RegisterActivitiesJsInterface;

public class ARouter$$Group$$LIVE implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter$$Providers$$md_live finds this entry under the interface name AnchorApplyJsProvider,
    // so both tables must keep this path in step.
    atlas.put("/LIVE/AnchorApplyJsInterface", RouteMeta.build(RouteType.PROVIDER, AnchorApplyJsInterface.class, "/live/anchorapplyjsinterface", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/AnchorApplyProvider", RouteMeta.build(RouteType.PROVIDER, AnchorApplyProvider.class, "/live/anchorapplyprovider", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/AnchorApplyResultActivity", RouteMeta.build(RouteType.ACTIVITY, AnchorApplyResultActivity.class, "/live/anchorapplyresultactivity", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/AnchorApplyWebActivity", RouteMeta.build(RouteType.ACTIVITY, AnchorApplyWebActivity.class, "/live/anchorapplywebactivity", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/AnchorPublishActivity", RouteMeta.build(RouteType.ACTIVITY, AnchorPublishActivity.class, "/live/anchorpublishactivity", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/AnchorReservationRcvFragment", RouteMeta.build(RouteType.FRAGMENT, AnchorReservationRcvFragment.class, "/live/anchorreservationrcvfragment", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/LiveChatFragment", RouteMeta.build(RouteType.FRAGMENT, LiveChatFragment.class, "/live/livechatfragment", "live", null, -1, Integer.MIN_VALUE));
    // A caller using /LIVE/LiveVideoActivity gets LiveVideoNewActivity: the key keeps the shorter
    // name while the target class differs.
    atlas.put("/LIVE/LiveVideoActivity", RouteMeta.build(RouteType.ACTIVITY, LiveVideoNewActivity.class, "/live/livevideoactivity", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/MyAnchorListActivity", RouteMeta.build(RouteType.ACTIVITY, MyAnchorListActivity.class, "/live/myanchorlistactivity", "live", null, -1, Integer.MIN_VALUE));
    // The key NewLiveMainFragment resolves to AnchorHomeFragment, and the router returns a new
    // fragment instance rather than starting anything.
    atlas.put("/LIVE/NewLiveMainFragment", RouteMeta.build(RouteType.FRAGMENT, AnchorHomeFragment.class, "/live/newlivemainfragment", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/RegisterActivitiesJsInterface", RouteMeta.build(RouteType.PROVIDER, RegisterActivitiesJsInterface.class, "/live/registeractivitiesjsinterface", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/TheHornActivity", RouteMeta.build(RouteType.ACTIVITY, TheHornActivity.class, "/live/thehornactivity", "live", null, -1, Integer.MIN_VALUE));
    // Lowercase keys such as anchor_detail and live_service must be matched exactly, including
    // case, since the map is looked up by the whole path string.
    atlas.put("/LIVE/anchor_detail", RouteMeta.build(RouteType.PROVIDER, AnchorDetailProvider.class, "/live/anchor_detail", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/LIVE/live_service", RouteMeta.build(RouteType.PROVIDER, LiveServiceProvider.class, "/live/live_service", "live", null, -1, Integer.MIN_VALUE));
  }
}
