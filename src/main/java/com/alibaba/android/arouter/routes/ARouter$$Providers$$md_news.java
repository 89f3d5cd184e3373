/*
 * Lets the router find INFORMATION providers by interface name. IInfoHttpAPIProvider and
 * IReportProvider each carry an /INFORMATION/ path and the group INFORMATION, which lead to the
 * InfoHttpApiProvider and IReportProvider entries of ARouter$$Group$$INFORMATION.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.InfoHttpApiProvider;
import unnamed.IReportProvider;

public class ARouter$$Providers$$md_news implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.galvarel.app.base.routerApi.IInfoHttpAPIProvider", RouteMeta.build(RouteType.PROVIDER, InfoHttpApiProvider.class, "/INFORMATION/info_http_api_provider", "INFORMATION", null, -1, Integer.MIN_VALUE));
    providers.put("com.galvarel.app.base.routerApi.IReportProvider", RouteMeta.build(RouteType.PROVIDER, IReportProvider.class, "/INFORMATION/ireport_provider", "INFORMATION", null, -1, Integer.MIN_VALUE));
  }
}
