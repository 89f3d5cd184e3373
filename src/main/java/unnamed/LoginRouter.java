package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The way to the sign-in screen, by its route.
 */
public final class LoginRouter {

    public static final String PATH = "/USER/LoginRegisterActivity";

    private LoginRouter() {
    }

    public static void toLogin(Context context) {
        ARouter.getInstance().build(PATH).navigation(context);
    }
}
