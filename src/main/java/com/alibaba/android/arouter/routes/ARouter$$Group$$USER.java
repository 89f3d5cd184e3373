/*
 * Fills the USER group route table, mapping each /USER/ path to the Activity, Fragment or provider
 * class the router opens or creates for it. Entries are plain map puts, so only the key string and
 * the class matter for lookup, and a duplicate key would keep the later value. The three PROVIDER
 * entries are the targets of ARouter$$Providers$$md_user, which looks them up by interface name
 * through these paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galvarel.app.user.ui.account.activity.AccountInviteActivity;
import com.galvarel.app.user.ui.account.activity.PersonalHomepageActivity;
import com.galvarel.app.user.ui.account.activity.RechargeConsumptionActivity;
import com.galvarel.app.user.ui.account.activity.UserAttentionActivity;
import com.galvarel.app.user.ui.account.activity.UserCollectionActivity;
import com.galvarel.app.user.ui.account.activity.WalletActivity;
import com.galvarel.app.user.ui.account.activity.WithdrawalActivityNews;
import com.galvarel.app.user.ui.login.UserLoginActivity;
import com.galvarel.app.user.ui.main.UserHomeFragment;

import java.util.Map;

import unnamed.WalletJsInterface;
import unnamed.LoginHelperProvider;
import unnamed.UserInfoHttpApiProvider;

public class ARouter$$Group$$USER implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/USER/AccountInviteActivity", RouteMeta.build(RouteType.ACTIVITY, AccountInviteActivity.class, "/user/accountinviteactivity", "user", null, -1, Integer.MIN_VALUE));
    // The key LoginHelper resolves to LoginHelperProvider, which the md_user provider table
    // exposes under the name com.galvarel.app.user.ui.login.LoginHelper.
    atlas.put("/USER/LoginHelper", RouteMeta.build(RouteType.PROVIDER, LoginHelperProvider.class, "/user/loginhelper", "user", null, -1, Integer.MIN_VALUE));
    // Navigating to /USER/LoginRegisterActivity starts UserLoginActivity, so callers depend on the
    // key, not on the class name.
    atlas.put("/USER/LoginRegisterActivity", RouteMeta.build(RouteType.ACTIVITY, UserLoginActivity.class, "/user/loginregisteractivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/PersonalHomepageActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalHomepageActivity.class, "/user/personalhomepageactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/RechargeConsumptionActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeConsumptionActivity.class, "/user/rechargeconsumptionactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/UserAttentionActivity", RouteMeta.build(RouteType.ACTIVITY, UserAttentionActivity.class, "/user/userattentionactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/UserHomeFragment", RouteMeta.build(RouteType.FRAGMENT, UserHomeFragment.class, "/user/userhomefragment", "user", null, -1, Integer.MIN_VALUE));
    // The key ends in UserCollectionList while the target is UserCollectionActivity, an Activity
    // route despite its list-style name.
    atlas.put("/USER/UserCollectionList", RouteMeta.build(RouteType.ACTIVITY, UserCollectionActivity.class, "/user/usercollectionlist", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/WalletActivity", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/user/walletactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/WalletJsInterface", RouteMeta.build(RouteType.PROVIDER, WalletJsInterface.class, "/user/walletjsinterface", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/USER/WithdrawalActivityNews", RouteMeta.build(RouteType.ACTIVITY, WithdrawalActivityNews.class, "/user/withdrawalactivitynews", "user", null, -1, Integer.MIN_VALUE));
    // This key shares the info_http_api_provider suffix with an INFORMATION entry, but the /USER/
    // prefix makes it a different key with a different class, UserInfoHttpApiProvider.
    // ARouter$$Providers$$md_user exposes that class as IUserProvider.
    atlas.put("/USER/info_http_api_provider", RouteMeta.build(RouteType.PROVIDER, UserInfoHttpApiProvider.class, "/user/info_http_api_provider", "user", null, -1, Integer.MIN_VALUE));
  }
}
