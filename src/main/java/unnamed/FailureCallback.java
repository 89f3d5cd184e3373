package unnamed;

/**
 * A request's result handler: the data, or the failure's code and message.
 */
public interface FailureCallback<T> {

    void onSuccess(T data);

    void onFailed(int code, String msg);
}
