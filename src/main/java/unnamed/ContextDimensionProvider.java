/*
 * Computes an int from a Context, given the caller's fallback value.
 */
package unnamed;

import android.content.Context;

public interface ContextDimensionProvider {

    int computeDimension(Context context, int fallbackValue);
}
