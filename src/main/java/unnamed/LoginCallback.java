package unnamed;

/**
 * The answer to a chat login: the account and token that logged in, or the failure code.
 */
public interface LoginCallback {
    void onSuccess(String account, String token);

    void onFailed(int code);
}
