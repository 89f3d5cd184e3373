/*
 * Static helpers that resolve colour, colour-list and drawable resources through ContextCompat,
 * and style a TextView from a style and a colour resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

/**
 * Colours, colour lists and drawables from resources.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        // ContextCompat picks the call the running API level offers, so this and the two methods
        // below also work on old releases.
        return ContextCompat.getColor(context, colorRes);
    }

    public static ColorStateList getColorStateList(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * Applies the text appearance, then the colour, which wins over the style's.
     */
    public static void applyTextStyle(TextView view, @StyleRes int style, @ColorRes int colorRes) {
        // A text appearance may carry its own colour, so the colour has to be set after it; in the
        // reverse order the style could overwrite it.
        TextViewCompat.setTextAppearance(view, style);
        view.setTextColor(getColor(view.getContext(), colorRes));
    }
}
