package unnamed;

/**
 * The media a PlayerControl plays: an ExoPlayer media source.
 */
public interface MediaSource extends com.google.android.exoplayer2.source.MediaSource {
}
