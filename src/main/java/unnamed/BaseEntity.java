package unnamed;

/**
 * Base of the server's beans.
 */
public class BaseEntity {
}
