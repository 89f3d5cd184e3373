package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's services found by their route path.
 */
public final class Router {

    private Router() {
    }

    /**
     * The service at the path, as the given type; null when no route has that path.
     */
    public static <T> T getService(Class<T> type, String path) {
        return type.cast(ARouter.getInstance().build(path).navigation());
    }
}
