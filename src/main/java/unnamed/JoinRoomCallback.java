package unnamed;

/**
 * The answer to entering (or leaving) a chat room.
 */
public interface JoinRoomCallback {
    void onSuccess();

    void onFailed(int code);
}
