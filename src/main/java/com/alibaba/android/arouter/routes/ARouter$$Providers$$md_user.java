package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.WalletJsInterface;
import unnamed.LoginHelperProvider;
import unnamed.UserInfoHttpApiProvider;

/**
 * Keys are service type names, and each path matches a USER group key. The first key names a
 * class, not an interface, so a lookup must use that exact name.
 */
public class ARouter$$Providers$$md_user implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.galvarel.app.user.ui.login.LoginHelper", RouteMeta.build(RouteType.PROVIDER, LoginHelperProvider.class, "/USER/LoginHelper", "USER", null, -1, Integer.MIN_VALUE));
    providers.put("unnamed.JsBridge", RouteMeta.build(RouteType.PROVIDER, WalletJsInterface.class, "/USER/WalletJsInterface", "USER", null, -1, Integer.MIN_VALUE));
    providers.put("com.galvarel.app.base.routerApi.IUserProvider", RouteMeta.build(RouteType.PROVIDER, UserInfoHttpApiProvider.class, "/USER/info_http_api_provider", "USER", null, -1, Integer.MIN_VALUE));
  }
}
