package unnamed;

/**
 * One row of a captured list: its name as recorded.
 */
public class ItemData {

    public String name;
}
