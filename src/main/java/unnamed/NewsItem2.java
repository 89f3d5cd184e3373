package unnamed;

import com.google.gson.annotations.SerializedName;

public class NewsItem2 {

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
