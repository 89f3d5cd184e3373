package unnamed;

/**
 * Base of the beans exchanged as JSON, each carrying the manifest version it was written with.
 */
public class BaseBean {
    public int manifestVersion;
}
