/*
 * Callback with two no-argument notifications, one for finishing and one for success.
 */
package unnamed;

public interface ResultCallback {
    void onFinish();

    void onSuccess();
}
