/*
 * Fills the MATCH group table with two provider entries: match_service to MatchServiceImpl and
 * setting to MatchPushSettingService. ARouter$$Providers$$md_score reaches both by interface name
 * through these same /MATCH/ paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.MatchServiceImpl;
import unnamed.MatchPushSettingService;

public class ARouter$$Group$$MATCH implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/MATCH/match_service", RouteMeta.build(RouteType.PROVIDER, MatchServiceImpl.class, "/match/match_service", "match", null, -1, Integer.MIN_VALUE));
    atlas.put("/MATCH/setting", RouteMeta.build(RouteType.PROVIDER, MatchPushSettingService.class, "/match/setting", "match", null, -1, Integer.MIN_VALUE));
  }
}
