/*
 * Static methods, one for each VideoRendererEventListener callback, each taking the listener
 * followed by that callback's arguments. Every body is empty and no argument is read, so callers
 * can invoke them at any point, even with a null listener, and nothing happens.
 */
package unnamed;

import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * No-op hooks for {@link VideoRendererEventListener} events; nothing is forwarded to the listener.
 */
public final class VideoRendererEventNotifier {

  /**
   * Like the other methods here, it accepts the callback's values but does not record or check
   * them.
   */
  public static void notifyDroppedFrames(VideoRendererEventListener eventListener,final int droppedFrameCount,final long elapsedMs) {
  }

  public static void notifyRenderedFirstFrame(VideoRendererEventListener eventListener,@Nullable final Surface surface) {
  }

  public static void notifyDecoderInitialized(VideoRendererEventListener eventListener,final String decoderName,final long initializedTimestampMs,final long initializationDurationMs) {
  }

  public static void notifyVideoEnabled(VideoRendererEventListener eventListener,final DecoderCounters counters) {
  }

  public static void notifyVideoDisabled(VideoRendererEventListener eventListener,final DecoderCounters counters) {
  }

  public static void notifyInputFormatChanged(VideoRendererEventListener eventListener,final Format format) {
  }

  public static void notifyVideoSizeChanged(
      VideoRendererEventListener eventListener,
      final int width,
      final int height,
      final int unappliedRotationDegrees,
      final float pixelWidthHeightRatio) {
  }
}
