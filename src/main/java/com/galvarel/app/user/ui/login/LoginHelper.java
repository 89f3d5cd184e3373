package com.galvarel.app.user.ui.login;

import android.content.Context;

import unnamed.LoginRouter;
import unnamed.UserManager;

/**
 * Sign-in checks for screens of other modules: whether someone is signed in, and the way to the
 * sign-in screen. The USER module registers it as a provider (LoginHelperProvider).
 */
public class LoginHelper {

    public static boolean isLogin() {
        return UserManager.isLogin();
    }

    public static void toLogin(Context context) {
        LoginRouter.toLogin(context);
    }
}
