package unnamed;

/**
 * onSubThread returns its result to the caller and may throw any Exception.
 */
public interface SubThreadTask<T> {
    /**
     * 在子线程中执行.
     */
    T onSubThread() throws Exception;
}
