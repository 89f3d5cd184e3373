/*
 * Per-element hooks for a result or an error; each receives the element and a ResultCollector and
 * returns a boolean.
 */
package unnamed;

public interface ResultChecker<T, R> {
    boolean onResult(R r, T element, ResultCollector<R> collector, boolean isBreak, boolean hasResult);

    boolean onError(Exception error, T element, ResultCollector<R> collector, boolean freeN);
}
