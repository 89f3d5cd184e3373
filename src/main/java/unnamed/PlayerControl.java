/*
 * Player contract: play a MediaSource with optional int arguments, or stop.
 */
package unnamed;

public interface PlayerControl {
    void play(MediaSource source, int... i);
    void stop();
}
