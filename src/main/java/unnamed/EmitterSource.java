package unnamed;

/**
 * Pushes values into the given emitter. Implementations may throw any checked exception.
 */
public interface EmitterSource<T> {
    void subscribeTo(ValueEmitter<T> emitter) throws Exception;
}
