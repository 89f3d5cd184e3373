/*
 * Static pass-through that sets insets ignoring visibility on a WindowInsets.Builder and returns
 * that builder for chaining.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsBuilderHelper {
    public static WindowInsets.Builder withInsetsIgnoringVisibility(WindowInsets.Builder builder,  int type, Insets insets) {
        return builder.setInsetsIgnoringVisibility(type, insets);
    }
}
