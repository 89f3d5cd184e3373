/*
 * Thin helpers that set a view's background and resolve drawable and color resources through the
 * view's own context with ContextCompat.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Backgrounds, drawables and colors of a view, resolved in its context.
 */
final class ViewUtils {
    private ViewUtils() {
    }

    static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    /**
     * Resolving through the view's context applies that context's theme.
     */
    static Drawable getDrawable(View view, int resId) {
        return ContextCompat.getDrawable(view.getContext(), resId);
    }

    static int getColor(View view, int resId) {
        return ContextCompat.getColor(view.getContext(), resId);
    }
}
