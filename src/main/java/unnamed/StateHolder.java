package unnamed;

/**
 * Plain mutable holder of a flag, a position and a retry count.
 */
public class StateHolder {
    public boolean enabled;
    public int position;
    public int retryCount = 0;
}
