package unnamed;

import java.io.OutputStream;

/**
 * Writes source data of type T to the disk cache; false when it could not.
 */
public interface SourceEncoder<T> {
    boolean encode(T data, OutputStream os);

    String getId();
}
