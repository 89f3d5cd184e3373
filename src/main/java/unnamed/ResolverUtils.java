/*
 * Resolves a dimension through the config's dimensionResolver and returns 0 when the config or its
 * resolver is null.
 */
package unnamed;

import android.content.Context;

public final class ResolverUtils {
   public static int resolve(Context context, int value, ThemeConfig config) {
      return config != null && config.dimensionResolver != null ? config.dimensionResolver.computeDimension(context, value) : 0;
   }
}
