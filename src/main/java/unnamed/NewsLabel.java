package unnamed;

/**
 * A label of a news entry, as the server sends it; no screen reads it yet.
 */
public class NewsLabel {
}
