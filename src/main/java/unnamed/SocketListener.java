/*
 * Four callbacks: connected, connect failed, connecting, and each received string message.
 */
package unnamed;

public interface SocketListener {
    void onConnected();

    void onConnectFailed();

    void onConnecting();

    void onMessageReceived(String str);
}
