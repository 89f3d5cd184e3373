/*
 * Maps provider interface names to RouteMeta records, so that navigation by interface class rather
 * than by path can find a LIVE implementation. Each record carries a path and the group LIVE, and
 * the router follows that path into the LIVE group table. For example, IAnchorDetailProvider leads
 * to /LIVE/anchor_detail, which ARouter$$Group$$LIVE binds to AnchorDetailProvider. Each key must
 * equal the interface's fully qualified name, because that is the string used for lookup.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.AnchorDetailProvider;
import unnamed.AnchorApplyJsInterface;
import unnamed.LiveServiceProvider;
import unnamed.AnchorApplyProvider;
import unnamed.RegisterActivitiesJsInterface;

public class ARouter$$Providers$$md_live implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.galvarel.app.base.baselib.web.provider.AnchorApplyJsProvider", RouteMeta.build(RouteType.PROVIDER, AnchorApplyJsInterface.class, "/LIVE/AnchorApplyJsInterface", "LIVE", null, -1, Integer.MIN_VALUE));
    providers.put("com.galvarel.app.base.routerApi.IAnchorApplyProvider", RouteMeta.build(RouteType.PROVIDER, AnchorApplyProvider.class, "/LIVE/AnchorApplyProvider", "LIVE", null, -1, Integer.MIN_VALUE));
    providers.put("com.galvarel.app.base.baselib.web.provider.RegisterActivitiesJsProvider", RouteMeta.build(RouteType.PROVIDER, RegisterActivitiesJsInterface.class, "/LIVE/RegisterActivitiesJsInterface", "LIVE", null, -1, Integer.MIN_VALUE));
    providers.put("com.galvarel.app.base.routerApi.IAnchorDetailProvider", RouteMeta.build(RouteType.PROVIDER, AnchorDetailProvider.class, "/LIVE/anchor_detail", "LIVE", null, -1, Integer.MIN_VALUE));
    providers.put("com.galvarel.app.base.baselib.provider.ILiveProvider", RouteMeta.build(RouteType.PROVIDER, LiveServiceProvider.class, "/LIVE/live_service", "LIVE", null, -1, Integer.MIN_VALUE));
  }
}
