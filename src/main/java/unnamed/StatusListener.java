package unnamed;

/**
 * Receives numeric status codes, and recorded events with their group id, name, message and time.
 */
public interface StatusListener {
    void onCode(int error);

    void onEventRecorded(long groupId, String eventName, String eventMessage, long time);
}
