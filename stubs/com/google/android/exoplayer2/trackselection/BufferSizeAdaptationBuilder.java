/*
 * Stands in for ExoPlayer 2.11's BufferSizeAdaptationBuilder, of which only DynamicFormatFilter
 * and its NO_FILTER are used: the served ExoPlayer (2.19.1) dropped the class and 2.10-2.12 are
 * not served.
 */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;

public final class BufferSizeAdaptationBuilder {

    /** Decides whether a format may be selected; NO_FILTER allows every one. */
    public interface DynamicFormatFilter {
        DynamicFormatFilter NO_FILTER = (format, trackBitrate, isInitialTrackSelection) -> true;

        boolean isFormatAllowed(Format format, int trackBitrate, boolean isInitialTrackSelection);
    }

    private BufferSizeAdaptationBuilder() {
    }
}
