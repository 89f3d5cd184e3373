package unnamed;

/**
 * Receives the outcome of a permission request, as a T.
 */
public interface PermissionCallback<T> {
}
