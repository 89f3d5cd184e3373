/*
 * Three static methods mirror ExoPlayer VideoListener callbacks. Each accepts the listener and
 * event values but has an empty body, so calling them changes nothing.
 */
package unnamed;

import com.google.android.exoplayer2.video.VideoListener;

public final class VideoListenerCompat {

    public static void onRenderedFirstFrame(VideoListener listener) {

    }

    public static void onVideoSizeChanged(VideoListener listener, int width,
                                          int height) {

    }

    public static void onVideoSizeChangedWithRatio(VideoListener listener, int width,
                                                   int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

}
