package unnamed;

/**
 * Receives one string value when it is ready.
 */
public interface StringCallback {
    void onResult(String value);
}
