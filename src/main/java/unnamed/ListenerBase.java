package unnamed;

/**
 * Marker type; it adds no members.
 */
public interface ListenerBase {
}
