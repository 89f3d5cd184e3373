/*
 * Adds two route group entries to the caller's map, keyed by group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$md_user implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("USER", ARouter$$Group$$USER.class);
    // USER$USER is a separate key from USER, so both entries coexist.
    routes.put("USER$USER", ARouter$$Group$$USER$USER.class);
  }
}
