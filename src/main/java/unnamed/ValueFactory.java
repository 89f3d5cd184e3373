package unnamed;

/**
 * Makes a value anew each time it is asked for one.
 */
public interface ValueFactory<T> {

    T create();
}
