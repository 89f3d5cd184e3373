package unnamed;

/**
 * One image load, started for a ResultCollector.
 */
public interface Request {
    /**
     * Stops the load and frees what it holds.
     */
    void clear();
}
