/*
 * Adds three route group names to the caller's map, each pointing at the class for that group's
 * routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$md_score implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // put replaces any earlier entry under the same name.
    routes.put("E_LIVE", ARouter$$Group$$E_LIVE.class);
    routes.put("MATCH", ARouter$$Group$$MATCH.class);
    routes.put("SCORE", ARouter$$Group$$SCORE.class);
  }
}
