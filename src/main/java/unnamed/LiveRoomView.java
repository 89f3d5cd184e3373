package unnamed;

/**
 * A live room's view, as a LiveRoomProvider makes it for a screen.
 */
public interface LiveRoomView {
}
