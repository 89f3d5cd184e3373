/*
 * Lets through every format: shouldAccept returns true for any format, index and flag.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.BufferSizeAdaptationBuilder;

public final class DynamicFormatFilters
{
    static {
        BufferSizeAdaptationBuilder.DynamicFormatFilter filter = BufferSizeAdaptationBuilder.DynamicFormatFilter.NO_FILTER;
    }

    public static boolean shouldAccept(Format format, int index, boolean adapter) {
        return true;
    }
}
