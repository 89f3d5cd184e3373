/*
 * Gson-mapped news entry: each field is filled from the JSON key named in its @SerializedName, and
 * most are read-only afterwards. getItemType hands back multiItemType to satisfy MultiItemEntity.
 * Only the like flag, like count, item type and HTML parse data can be set after parsing.
 * getImageUrl, also reached through getDisplayImage, picks one picture URL from three sources in
 * turn.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsItem implements MultiItemEntity {

    @SerializedName("commentCount")
    private int commentCount;
    @SerializedName("commentStatus")
    private int commentStatus;
    @SerializedName("content")
    private String content;
    @SerializedName("coverPicture")
    private String coverPicture;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("id")
    private String id;
    @SerializedName("imgUrl")
    private String imgUrl;
    /**
     * Gson maps by the annotation, so the is-prefix of isAttention, isFavorites and isLike only
     * shapes the Java names.
     */
    @SerializedName("isAttention")
    private boolean isAttention;
    @SerializedName("isFavorites")
    private boolean isFavorites;
    @SerializedName("isLike")
    private boolean isLike;
    @SerializedName("labels")
    private List<NewsLabel> labels;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("mediaType")
    private int mediaType;
    @SerializedName("coverPictureHd")
    private String coverPictureHd;
    /**
     * Only its first element is read here, by getImageUrl as the last fallback.
     */
    @SerializedName("newsImgs")
    private List<NewsImageEntry> newsImgs;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("pageViews")
    private int pageViews;
    @SerializedName("playUrl")
    private String playUrl;
    @SerializedName("preview")
    private String preview;
    @SerializedName("releaseSource")
    private String releaseSource;
    @SerializedName("showType")
    private int showType;
    @SerializedName("status")
    private int status;
    @SerializedName("title")
    private String title;
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("userId")
    private int userId;
    @SerializedName("webShareUrl")
    private String webShareUrl;
    @SerializedName("keywords")
    private String keywords;

    @SerializedName("multiItemType")
    private int multiItemType = 0;
    @SerializedName("htmlParseData")
    private HtmlParseData htmlParseData;


    public void setHtmlParseData(HtmlParseData htmlParseData) {
        this.htmlParseData = htmlParseData;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setMultiItemType(int multiItemType) {
        this.multiItemType = multiItemType;
    }

    @Override
    public int getItemType() {
        return multiItemType;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public String getContent() {
        return content;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }


    /**
     * Same result as getImageUrl, including the empty-string fallback.
     */
    public String getDisplayImage() {
        return getImageUrl();
    }

    public List<NewsLabel> getLabels() {
        return labels;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPreview() {
        return preview;
    }

    // 优先封面图的第一张，其次imgUrl，最后图片列表的第一张
    public String getImageUrl() {
        try {
            // A comma-separated coverPicture such as "a.jpg,b.jpg" yields "a.jpg"; one without
            // commas is returned whole.
            if (!TextUtils.isEmpty(coverPicture)) {
                if (coverPicture.contains(",")) {
                    return coverPicture.split(",")[0];
                } else {
                    return coverPicture;
                }
            } else if(!TextUtils.isEmpty(imgUrl)){
                return imgUrl;
            }else {
                // Reached only when both coverPicture and imgUrl are null or empty; a null or
                // empty newsImgs falls through to the empty string.
                if (newsImgs != null && newsImgs.size() > 0) {
                    return newsImgs.get(0).getImgUrl();
                }
            }
        } catch (Exception e) {
            // Any exception while picking is printed, and the caller gets "" instead of an
            // exception.
            e.printStackTrace();
        }

        return "";
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public boolean isFavorites() {
        return isFavorites;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * Changes only the flag; likeCount is set separately through setLikeCount, so a toggle needs
     * both calls to keep them consistent.
     */
    public void setLike(boolean bool) {
        isLike = bool;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
