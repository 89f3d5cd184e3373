package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One image of a news entry's image list (newsImgs).
 */
public class NewsImageEntry {

    @SerializedName("newsId")
    private String newsId;
    @SerializedName("content")
    private String content;
    @SerializedName("imgUrl")
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
