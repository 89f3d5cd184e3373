/*
 * Contract for work that a caller can start and later cancel.
 */
package unnamed;

public interface Cancelable {
    void cancel();

    void start();
}
