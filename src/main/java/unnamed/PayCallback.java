package unnamed;

/**
 * How a payment ended; payType tells which way was paid (1 is WeChat).
 */
public interface PayCallback {

    void onSuccess(int payType);

    void onFailure(int payType, int code, String msg);
}
