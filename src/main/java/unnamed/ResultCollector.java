package unnamed;

/**
 * Collects the results of type R that a ResultChecker accepts.
 */
public interface ResultCollector<R> {
}
