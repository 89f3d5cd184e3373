package unnamed;

/**
 * The author of a home feed entry, as the server sends it; no screen reads it yet.
 */
public class UserBean {
}
