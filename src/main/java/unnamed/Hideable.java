package unnamed;

/**
 * Something shown that can be taken away again.
 */
public interface Hideable {
    void hide();
}
