package unnamed;

/**
 * An entry of the list a ListProcessor walks.
 */
public class ListEntry {
}
