package unnamed;

/**
 * Collects the results of type R that a ResultChecker accepts.
 */
public interface ResultCollector<R> {
    /**
     * The load this target waits for; null when none.
     */
    Request getRequest();

    void setRequest(Request request);
}
