package unnamed;

/**
 * An item that filters match, initializers set up and marker providers mark.
 */
public class FilterItem {
}
