/*
 * Listener for track and marker interaction on a player view. It reports state changes, movement
 * (active flag, fraction, offset and sizes), updates and releases, the last two as a value against
 * its maximum. It also inherits PlayerListener and ListenerBase.
 */
package unnamed;

public interface ViewStateListener extends PlayerListener, ListenerBase {
   void onTrackStateChanged(PlayerTrack track, boolean state);

   void onTrackUpdated(PlayerTrack track, int value, int maxValue);

   void onMarkerMoving(SharedMarker marker, boolean active, float fraction, int offset, int size, int maxSize);

   void onMarkerUpdated(SharedMarker marker, int value, int maxValue);

   void onTrackMoving(PlayerTrack track, boolean active, float fraction, int offset, int size, int maxSize);

   void onMarkerReleased(SharedMarker marker, int value, int maxValue);

   void onTrackReleased(PlayerTrack track, int value, int maxValue);

   void onMarkerStateChanged(SharedMarker marker, boolean state);
}
