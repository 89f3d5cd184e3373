package unnamed;

/**
 * The address of an image on the network.
 */
public class DataModel {
    private final String url;

    public DataModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
