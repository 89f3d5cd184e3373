package unnamed;

/**
 * A loaded resource of the image loader: its value, its size in bytes, and its release.
 */
public interface Resource<Z> {
    Z get();

    int getSize();

    void recycle();
}
