package unnamed;

/**
 * An article's parsed HTML body, as the server sends it; no screen reads it yet.
 */
public class HtmlParseData {
}
