package unnamed;

/**
 * A request's result handler that is bound to no lifecycle.
 */
public interface ActionTarget<T> {

    void onSuccess(T data);

    void onFailed(int code, String msg);
}
