package unnamed;

/**
 * The chat login went offline for good (kicked out, forbidden, wrong token), with the status value.
 */
public interface StatusCallback {
    void onOffline(int code);
}
