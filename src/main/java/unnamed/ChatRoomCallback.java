package unnamed;

/**
 * A chat room's status changed; code is why the client is out of it (0: it is not).
 */
public interface ChatRoomCallback {
    void onStatusChanged(int code);
}
