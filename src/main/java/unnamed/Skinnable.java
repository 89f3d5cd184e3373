package unnamed;

/**
 * A view that applies the current skin's resources to itself.
 */
public interface Skinnable {
    void applySkin();
}
