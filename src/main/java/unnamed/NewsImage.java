package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One image of a feed entry.
 */
public class NewsImage {
    @SerializedName("imgUrl")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
