/*
 * Reads pixel sizes of the screen and of the navigation bar from the platform's display metrics
 * and resources. Wherever a null context is passed, or none is taken, it uses the application
 * context from AppUtils instead. dpToPx scales by the screen density and rounds to the nearest
 * pixel.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

/**
 * Screen sizes and dp conversion, from the application's display metrics.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * A null context falls back to the application's context, so getScreenHeight() with no
     * argument reads the same metrics as passing null.
     */
    private static DisplayMetrics metrics(Context context) {
        return (context == null ? AppUtils.getContext() : context).getResources().getDisplayMetrics();
    }

    /**
     * Rounds instead of truncating: 3 dp at density 2.625 is 7.875, which gives 8 pixels.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * metrics(null).density);
    }

    public static int getScreenHeight() {
        return metrics(null).heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /**
     * The view that holds the activity's content.
     */
    public static ViewGroup getContentParent(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Height of the system navigation bar, 0 where there is none.
     */
    public static int getNavBarHeight(Context context) {
        Resources res = (context == null ? AppUtils.getContext() : context).getResources();
        // getIdentifier returns 0 when the platform defines no such dimension, so the id check
        // avoids asking for resource 0.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // The height counts only when hasNavigationBar also reports a bar.
        return hasNavigationBar() && id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static boolean hasNavigationBar() {
        // Always reads the application's resources, whatever context getNavBarHeight was given.
        Resources res = AppUtils.getContext().getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }
}
