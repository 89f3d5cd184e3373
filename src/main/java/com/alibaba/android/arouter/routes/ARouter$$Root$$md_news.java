/*
 * Fills a caller-supplied map with three route group names, each keyed to the class that holds
 * that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$md_news implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Keys are case-sensitive, and an existing key is overwritten.
    routes.put("INFORMATION", ARouter$$Group$$INFORMATION.class);
    routes.put("LIVEzone", ARouter$$Group$$LIVEzone.class);
    routes.put("MATERIAL", ARouter$$Group$$MATERIAL.class);
  }
}
