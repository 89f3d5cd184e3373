/*
 * Registers the group name E_MATCH with its group table class, whose routes are loaded into the
 * route map only on their first request.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$md_match implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("E_MATCH", ARouter$$Group$$E_MATCH.class);
  }
}
