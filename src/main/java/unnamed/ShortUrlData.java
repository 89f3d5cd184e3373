/*
 * Gson model of a URL and its short form; getShortUrl returns an empty string in place of null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ShortUrlData {

    @SerializedName("shortUrl")
    private String shortUrl;
    @SerializedName("url")
    private String url;

    private String orEmpty(String str) {
        return str == null ? "" : str;
    }

    public String getShortUrl() {
        return orEmpty(this.shortUrl);
    }
}
