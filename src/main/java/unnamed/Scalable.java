package unnamed;

/**
 * An item a BatchController starts and scales.
 */
public interface Scalable {

    void start();

    void scale(float progress);
}
