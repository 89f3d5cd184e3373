/*
 * Stands in for ExoPlayer 2.11's com.google.android.exoplayer2.video.VideoListener: the served
 * ExoPlayer (2.19.1) no longer has it (Player.Listener took its place) and 2.10-2.12 are not
 * served. Only the type is used here.
 */
package com.google.android.exoplayer2.video;

public interface VideoListener {
}
