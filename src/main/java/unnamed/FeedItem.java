/*
 * Gson-mapped feed entry that adapts server fields for list display. getItemType picks one of six
 * view types from the author type, media type and show type. Cover strings that may contain
 * comma-separated URLs are expanded into NewsImage lists, with fallbacks between the HD cover, the
 * image list and the plain cover. toContentModel copies the entry into a ContentModel with image
 * and report details. A few fields have no @SerializedName and hold local UI state such as the
 * selection flag and display date.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeedItem implements MultiItemEntity {
    @SerializedName("showType")
    private int showType;
    @SerializedName("shadowType")
    private int shadowType;
    /**
     * Lazily built from date by getFormattedDate and kept once set.
     */
    private String formattedDate;
    @SerializedName("id")
    private String id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("categoryName")
    private String categoryName;
    @SerializedName("content")
    private String content;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("commentCount")
    private int commentCount;
    @SerializedName("mediaType")
    private int mediaType;
    @SerializedName("playUrl")
    private String playUrl;
    @SerializedName("isDelete")
    private int isDelete;
    @SerializedName("preview")
    private String preview;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("gray")
    private boolean gray;
    @SerializedName("user")
    private UserInfo user;
    @SerializedName("isLike")
    private boolean isLike;
    @SerializedName("newsImgs")
    private List<NewsImage> newsImgs;
    @SerializedName("webShareUrl")
    private String webShareUrl;
    @SerializedName("footprintDate")
    private String footprintDate;
    @SerializedName("title")
    private String title;
    @SerializedName("coverPicture")
    private String coverPicture;
    @SerializedName("coverPictureHd")
    private String coverPictureHd;
    @SerializedName("appShowType")
    private int appShowType;
    @SerializedName("reviewStatus")
    private String reviewStatus;
    @SerializedName("isFavorite")
    private boolean isFavoriteFlag;
    @SerializedName("isTop")
    private boolean isTopFlag;
    /** The signed-in user follows the author. */
    @SerializedName("isAttention")
    private boolean isAttention;
    @SerializedName("pageViews")
    private int pageViews;

    private String date;
    private boolean checked;

    /**
     * isLikeStatus and isLiked read the same flag, and setLike and setLikeFlag both write it.
     */
    public boolean isLikeStatus() {
        return isLike;
    }

    public boolean isLiked() {
        return isLike;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isTop() {
        return isTopFlag;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setFavorite(boolean favorite) {
        isFavoriteFlag = favorite;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeFlag(boolean likeFlag) {
        isLike = likeFlag;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setShadowType(int shadowType) {
        this.shadowType = shadowType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Copies display fields into a new ContentModel. Its images come from getNewsImages, so the
     * cover picture wins over newsImgs. When that yields nothing, a single image is built from
     * imgUrl if present. Report info uses getUser, which never returns null, so a missing author
     * gives an empty UserInfo instead of a crash.
     */
    public ContentModel toContentModel() {

        ContentModel contentModel = new ContentModel();
        contentModel.id = getId();
        contentModel.imgUrl = getImgUrl();
        contentModel.likeCount = likeCount;
        contentModel.isLike = isLike;
        contentModel.mediaType = mediaType;
        contentModel.playUrl = playUrl;
        contentModel.webShareUrl = webShareUrl;
        contentModel.preview = preview;
        contentModel.showType = showType;
        contentModel.title = title;
        contentModel.commentCount = commentCount;
        contentModel.gray = gray;
        contentModel.isTop = isTop();

        List<ContentImage> contentImages = new ArrayList<>();
        List<NewsImage> newsImages = getNewsImages();
        if (newsImages != null && !newsImages.isEmpty()) {
            // Null list entries are skipped, so the image count can be smaller than the source
            // list.
            for (NewsImage newsImage : newsImages) {
                if (newsImage != null) {
                    ContentImage contentImage = new ContentImage();
                    contentImage.url = newsImage.getUrl();
                    contentImages.add(contentImage);
                }
            }
        }

        if (contentImages.isEmpty()) {
            if (!TextUtils.isEmpty(getImgUrl())) {
                ContentImage image = new ContentImage();
                image.url = getImgUrl();
                contentImages.add(image);
            }
        }

        contentModel.images = contentImages;

        String userName = getUser().getUserName();
        String userAvatarUrl = getUser().getAvatarUrl();
        String userId = getUser().getUserId();
        String identifier = DeviceInfoUtils.getDeviceIdentifier(getCreatedDate());

        contentModel.reportInfo = new ReportInfo(userName, userAvatarUrl, userId, identifier);

        return contentModel;
    }

    /**
     * The raw category name is not returned; it first passes through LogSanitizer.sanitize.
     */
    public String getCategoryName() {
        return LogSanitizer.sanitize(categoryName);
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return coverPicture;
    }

    public String getCoverHd() {
        return coverPictureHd;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * Source priority is coverPictureHd, then newsImgs, then coverPicture, else an empty list. A
     * value containing commas is split into one image per part, e.g. "a.jpg,b.jpg" gives two
     * images. Empty parts are kept as empty URLs. The newsImgs branch returns the field's own
     * list, not a copy.
     */
    public List<NewsImage> getImageList() {
        try {
            if (!TextUtils.isEmpty(getCoverHd())) {
                List<NewsImage> imgList = new ArrayList<>();
                String imgUrl = getCoverHd();
                if (imgUrl.contains(",")) {
                    String[] split = imgUrl.split(",");
                    for (String s : split) {
                        NewsImage imgUrlH = new NewsImage();
                        imgUrlH.setUrl(s);
                        imgList.add(imgUrlH);
                    }
                } else {
                    NewsImage newsImage = new NewsImage();
                    newsImage.setUrl(imgUrl);
                    imgList.add(newsImage);
                }
                return imgList;
            } else if (newsImgs != null && !newsImgs.isEmpty()) {
                return newsImgs;
            } else {
                if (!TextUtils.isEmpty(getCover())) {
                    List<NewsImage> imgList = new ArrayList<>();
                    String imgUrl = getCover();
                    if (imgUrl.contains(",")) {
                        String[] split = imgUrl.split(",");
                        for (String s : split) {
                            NewsImage imgUrlH = new NewsImage();
                            imgUrlH.setUrl(s);
                            imgList.add(imgUrlH);
                        }
                    } else {
                        NewsImage newsImage = new NewsImage();
                        newsImage.setUrl(imgUrl);
                        imgList.add(newsImage);
                    }
                    return imgList;
                } else {
                    return new ArrayList<>();
                }
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    /**
     * With a user of type 1: mediaType 1 gives 6, otherwise showType 0 gives 2, 1 gives 3 and
     * anything else gives 4. With no user or another user type: mediaType 1 gives 5. Every other
     * case falls through to 1.
     */
    @Override
    public int getItemType() {
        if (user != null && user.getType() == 1) {
            if (mediaType == 1) {
                return 6;
            } else {
                if (showType == 0) {
                    return 2;
                } else if (showType == 1) {
                    return 3;
                } else {
                    return 4;
                }
            }
        } else {
            if (mediaType == 1) {
                return 5;
            }
        }
        return 1;
    }

    public String getFootprintDate() {
        return footprintDate;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getDeleteStatus() {
        return isDelete;
    }


    public int getLikeCount() {
        return likeCount;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPreview() {
        return preview;
    }

    /**
     * Never returns null; a missing status becomes "".
     */
    public String getReviewStatus() {
        return reviewStatus == null ? "" : reviewStatus;
    }

    public int getShadowType() {
        return shadowType;
    }

    public String getDate() {
        return date;
    }

    /**
     * Replaces hyphens in date with dots, e.g. "x-y" becomes "x.y". The result is stored on first
     * success, so a later setDate does not change what this returns. An empty date returns ""
     * without caching.
     */
    public String getFormattedDate() {
        if (TextUtils.isEmpty(formattedDate)) {
            if (!TextUtils.isEmpty(date)) {
                formattedDate = date.replace("-", ".");
                return formattedDate;
            } else {
                return "";
            }
        }
        return formattedDate;
    }

    /**
     * Unlike getImageList, this ignores the HD cover. It splits coverPicture the same way and
     * otherwise returns newsImgs as is, which may be null.
     */
    public List<NewsImage> getNewsImages() {
        try {
            if (!TextUtils.isEmpty(getCover())) {
                List<NewsImage> imgList = new ArrayList<>();
                String imgUrl = getCover();
                if (imgUrl.contains(",")) {
                    String[] split = imgUrl.split(",");
                    for (String s : split) {
                        NewsImage imgUrlH = new NewsImage();
                        imgUrlH.setUrl(s);
                        imgList.add(imgUrlH);
                    }
                } else {
                    NewsImage newsImage = new NewsImage();
                    newsImage.setUrl(imgUrl);
                    imgList.add(newsImage);
                }
                return imgList;
            }
        } catch (Exception e) {
            return new ArrayList<>();
        }
        return newsImgs;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns a fresh empty UserInfo when no user was parsed; changes made to that object are not
     * kept on this entry.
     */
    public UserInfo getUser() {
        return user == null ? new UserInfo() : user;
    }

    public String getUserId() {
        return userId;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public boolean isFavorite() {
        return isFavoriteFlag;
    }

    public boolean isGray() {
        return gray;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public int getPageViews() {
        return pageViews;
    }
}
