/*
 * Maps the interfaces IMatchProvider and ISettingProvider to RouteMeta records whose /MATCH/ paths
 * lead into ARouter$$Group$$MATCH, where they resolve to MatchServiceImpl and
 * MatchPushSettingService. A put with an interface name already in the map replaces the earlier
 * record.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.MatchServiceImpl;
import unnamed.MatchPushSettingService;

public class ARouter$$Providers$$md_score implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.galvarel.app.base.baselib.provider.IMatchProvider", RouteMeta.build(RouteType.PROVIDER, MatchServiceImpl.class, "/MATCH/match_service", "MATCH", null, -1, Integer.MIN_VALUE));
    providers.put("com.galvarel.app.base.baselib.provider.ISettingProvider", RouteMeta.build(RouteType.PROVIDER, MatchPushSettingService.class, "/MATCH/setting", "MATCH", null, -1, Integer.MIN_VALUE));
  }
}
