/*
 * Callback pair: onConnected on success, onConnectFailed when connecting fails.
 */
package unnamed;

public interface ConnectionListener {

    void onConnected();

    void onConnectFailed();
}
