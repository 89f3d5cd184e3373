/*
 * Fills the route table for the INFORMATION group, binding each path string to a RouteMeta that
 * names the Activity, Fragment or provider class the router opens or creates for it. ARouter calls
 * loadInto with its shared route map the first time a path in this group is requested, once a root
 * table has mapped the group name to this class. Each entry is an independent map put, so their
 * order has no effect, except that a repeated key would keep the last value. The two provider
 * entries are also the targets that ARouter$$Providers$$md_news reaches through their paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galvarel.app.news.information.HomeInformationFragment;
import com.galvarel.app.news.information.MainInformationFragment;
import com.galvarel.app.news.information.ui.community.view.CommunityHotFragmentNew;
import com.galvarel.app.news.information.ui.community.view.CommunityNewActivity;
import com.galvarel.app.news.information.ui.community.view.TopicDetailActivity;
import com.galvarel.app.news.information.ui.detail.CommunityCommentActivity;
import com.galvarel.app.news.information.ui.detail.InforCommentActivity;
import com.galvarel.app.news.information.ui.detail.InformationGalleryActivity;
import com.galvarel.app.news.information.ui.detail.NewsTextDetailActivity;
import com.galvarel.app.news.information.ui.detail.NewsTextDetailActivityLollipop;
import com.galvarel.app.news.information.ui.detail.NewsVideoDetailActivity;
import com.galvarel.app.news.information.ui.home.view.PublishArticleActivity;
import com.galvarel.app.news.information.ui.home.view.PublishVideoActivity;
import com.galvarel.app.news.information.ui.personal.view.community.PersonalPostReleaseFragment;
import com.galvarel.app.news.information.ui.personal.view.info.InfoAuditActivity;
import com.galvarel.app.news.information.ui.personal.view.info.InfoZoneCommentFragment;
import com.galvarel.app.news.information.ui.personal.view.info.InfoZonePublishFragment;
import com.galvarel.app.news.material.view.ui.activity.MaterialAuthActivity;
import com.galvarel.app.news.material.view.ui.activity.MaterialDetailActivity;
import com.galvarel.app.news.material.view.ui.fragemnt.MaterialPublishFragment;
import com.galvarel.app.news.material.view.ui.home.MaterialConsumeFragment;
import com.galvarel.app.news.material.view.ui.home.MaterialSubscribeFragment;
import com.galvarel.app.news.micro_video.activity.MicroVideoActivity;

import java.util.Map;

import unnamed.InfoHttpApiProvider;
import unnamed.IReportProvider;

/**
 * Holds no state and does all its work in loadInto, so the router can create an instance by
 * reflection, fill the map once and discard it.
 */
public class ARouter$$Group$$INFORMATION implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ACTIVITY entries are started with an Intent to the given class. FRAGMENT entries, such as
    // the next line, are instead instantiated and returned to the caller.
    atlas.put("/INFORMATION/CommunityCommentActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityCommentActivity.class, "/information/communitycommentactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/CommunityHotFragmentNew", RouteMeta.build(RouteType.FRAGMENT, CommunityHotFragmentNew.class, "/information/communityhotfragmentnew", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/CommunityNewActivity", RouteMeta.build(RouteType.ACTIVITY, CommunityNewActivity.class, "/information/communitynewactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/HomeInformationFragment", RouteMeta.build(RouteType.FRAGMENT, HomeInformationFragment.class, "/information/homeinformationfragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/InfoAuditActivity", RouteMeta.build(RouteType.ACTIVITY, InfoAuditActivity.class, "/information/infoauditactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/InfoZoneCommentFragment", RouteMeta.build(RouteType.FRAGMENT, InfoZoneCommentFragment.class, "/information/infozonecommentfragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/InfoZonePublishFragment", RouteMeta.build(RouteType.FRAGMENT, InfoZonePublishFragment.class, "/information/infozonepublishfragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/InforCommentActivity", RouteMeta.build(RouteType.ACTIVITY, InforCommentActivity.class, "/information/inforcommentactivity", "information", null, -1, Integer.MIN_VALUE));
    // The key and the target differ here: navigating to /INFORMATION/InformationDetailActivity
    // starts NewsVideoDetailActivity. Renaming the key breaks callers, while renaming the class
    // only changes this line.
    atlas.put("/INFORMATION/InformationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewsVideoDetailActivity.class, "/information/informationdetailactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/InformationGalleryActivity", RouteMeta.build(RouteType.ACTIVITY, InformationGalleryActivity.class, "/information/informationgalleryactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/MainInformationFragment", RouteMeta.build(RouteType.FRAGMENT, MainInformationFragment.class, "/information/maininformationfragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/MaterialAuthActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialAuthActivity.class, "/information/materialauthactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/MaterialConsumeFragment", RouteMeta.build(RouteType.FRAGMENT, MaterialConsumeFragment.class, "/information/materialconsumefragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/MaterialDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialDetailActivity.class, "/information/materialdetailactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/MaterialPublishFragment", RouteMeta.build(RouteType.FRAGMENT, MaterialPublishFragment.class, "/information/materialpublishfragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/MaterialSubscribeFragment", RouteMeta.build(RouteType.FRAGMENT, MaterialSubscribeFragment.class, "/information/materialsubscribefragment", "information", null, -1, Integer.MIN_VALUE));
    // This route and the Lollipop one below are separate routes with separate keys. Nothing here
    // chooses between them by platform version, so the caller decides which path to use.
    atlas.put("/INFORMATION/NewsTextDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewsTextDetailActivity.class, "/information/newstextdetailactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/NewsTextDetailActivityLollipop", RouteMeta.build(RouteType.ACTIVITY, NewsTextDetailActivityLollipop.class, "/information/newstextdetailactivitylollipop", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/PersonalPostReleaseFragment", RouteMeta.build(RouteType.FRAGMENT, PersonalPostReleaseFragment.class, "/information/personalpostreleasefragment", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/PublishArticleActivity", RouteMeta.build(RouteType.ACTIVITY, PublishArticleActivity.class, "/information/publisharticleactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/PublishVideoActivity", RouteMeta.build(RouteType.ACTIVITY, PublishVideoActivity.class, "/information/publishvideoactivity", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/INFORMATION/TopicDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TopicDetailActivity.class, "/information/topicdetailactivity", "information", null, -1, Integer.MIN_VALUE));
    // The key UserVedioDetail resolves to MicroVideoActivity, and callers must spell it exactly as
    // written, because lookup is by the whole string.
    atlas.put("/INFORMATION/UserVedioDetail", RouteMeta.build(RouteType.ACTIVITY, MicroVideoActivity.class, "/information/uservediodetail", "information", null, -1, Integer.MIN_VALUE));
    // PROVIDER entries are not shown on screen. The router creates the class, initialises it once
    // and keeps the instance, so later navigations to this path return the same object.
    // ARouter$$Providers$$md_news also reaches this entry under the interface name
    // IInfoHttpAPIProvider.
    atlas.put("/INFORMATION/info_http_api_provider", RouteMeta.build(RouteType.PROVIDER, InfoHttpApiProvider.class, "/information/info_http_api_provider", "information", null, -1, Integer.MIN_VALUE));
    // ARouter$$Providers$$md_news maps IReportProvider to this exact path. Changing this key
    // without changing that table leaves the interface lookup pointing at a path this group no
    // longer holds.
    atlas.put("/INFORMATION/ireport_provider", RouteMeta.build(RouteType.PROVIDER, IReportProvider.class, "/information/ireport_provider", "information", null, -1, Integer.MIN_VALUE));
  }
}
