package unnamed;

/**
 * Told how a background job ended, by a code (AsyncRunnableJob: 0 finished, 2 cancelled).
 */
public interface JobFinishCallback {

    void onFinished(int code);
}
