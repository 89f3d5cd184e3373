/*
 * getTag returns null for every argument, including null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;

public final class MediaSourceUtils{

  @Nullable
  public static Object getTag(MediaSource mediaSource) {
    return null;
  }
}
