package unnamed;

/**
 * A reason a user may give for blocking content, as the server lists them.
 */
public class BlockReasonItem {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
