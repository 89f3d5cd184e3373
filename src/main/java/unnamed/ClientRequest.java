package unnamed;

/**
 * One accepted client connection: run() serves it, close() drops it.
 */
public interface ClientRequest extends Runnable {
    void close();
}
