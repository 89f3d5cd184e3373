/*
 * Holds one circle post as mapped from JSON by Gson, including nested latest and parent posts. It
 * feeds list and status views through getItemType, getParentId and the status-type accessors. Most
 * string getters pass through nonNull, so callers get "" instead of null while the fields
 * themselves keep null, and the image-list getter does the same with an empty list. copyAsync
 * builds an independent copy on a worker thread by serializing the post to JSON and reading it
 * back, then hands the result to the callback.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.galvarel.app.base.common.baserx.RxTaskHelper;
import com.galvarel.app.base.common.data.bean.VoteContainer;
import com.galvarel.app.base.common.widget.textview.StatusType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CirclePost extends VoteContainer implements MultiItemEntity, StatusEntity, Serializable {

    @SerializedName("circleIcon")
    public String circleIcon;

    @SerializedName("circleId")
    public long circleId;

    @SerializedName("circleName")
    public String circleName;

    @SerializedName("commentStatus")
    private int commentStatus;

    @SerializedName("content")
    public String content;

    @SerializedName("createdDate")
    public String createdDate;

    @SerializedName("id")
    public String id;

    @SerializedName("isAttention")
    public boolean attention;

    @SerializedName("isFavorites")
    private boolean favorites;

    @SerializedName("isLike")
    public boolean liked;

    /**
     * Defaults to a fixed view-type code when the JSON does not supply one. getItemType returns it
     * and setItemViewType overrides it.
     */
    @SerializedName("itemViewType")
    private int itemViewType = 1002;

    /**
     * Nested posts are plain fields, so the Gson round trip in copyAsync rebuilds them as well
     * instead of sharing them with the original.
     */
    @SerializedName("latestPost")
    public CirclePost latestPost;

    @SerializedName("headImgUrl")
    public String headImgUrl;

    @SerializedName("imgUrl")
    private String imgUrl;

    @SerializedName("likeCount")
    public int likeCount;

    @SerializedName("mainPostId")
    public String mainPostId;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("pageViews")
    public int pageViews;

    @SerializedName("parent")
    public CirclePost parentPost;

    @SerializedName("postDate")
    public String postDate;

    @SerializedName("postId")
    private String postId;

    @SerializedName("postImgLists")
    private List<String> postImgLists;

    @SerializedName("postType")
    public int postType;

    @SerializedName("postUserId")
    private String postUserId;

    @SerializedName("preview")
    public String preview;

    @SerializedName("replyId")
    public int replyId;

    @SerializedName("sex")
    public int sex;

    @SerializedName("sonNum")
    public int sonNum;

    /**
     * Raw status string. isStatusOne compares it with "1", and getStatusCode returns it with null
     * mapped to "".
     */
    @SerializedName("status")
    public String status;

    /**
     * Filled from the separate JSON key "statu", not from "status". getStatus and setStatusType
     * read and write only this field.
     */
    @SerializedName("statu")
    private StatusType statusType;

    @SerializedName("tempDate")
    private String tempDate;

    @SerializedName("title")
    public String title;

    @SerializedName("userId")
    public String userId;

    @SerializedName("videoUrl")
    public String videoUrl;

    @SerializedName("webShareUrl")
    public String webShareUrl;

    // Deep-copies the post through a Gson round trip on a worker thread.
    public static void copyAsync(final CirclePost entry, SubThreadCallback<CirclePost> callback) {
        // A null post or a null callback makes the call a no-op, and the callback is never invoked
        // in that case.
        if (entry == null || callback == null) {
            return;
        }

        // The value returned by onSubThread is what RxTaskHelper delivers to the callback.
        RxTaskHelper.runOnSubThread(new SubThreadTask<CirclePost>() {
            @Override
            public CirclePost onSubThread() {
                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(entry);
                    return gson.fromJson(json, CirclePost.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only when serializing or parsing throws, so the callback then receives
                // null instead of a copy.
                return null;
            }
        }, callback);
    }

    /**
     * Maps null to "" for the getters. For example, a post without videoUrl gives getVideoUrl() ==
     * "".
     */
    private String nonNull(String value) {
        return value == null ? "" : value;
    }

    public String getVideoUrl() {
        return nonNull(videoUrl);
    }

    public String getWebShareUrl() {
        return nonNull(webShareUrl);
    }

    public boolean isAttention() {
        return attention;
    }

    public boolean isFavorites() {
        return favorites;
    }

    public boolean isLike() {
        return liked;
    }

    /**
     * Null-safe because the literal is the receiver, so a null status gives false.
     */
    public boolean isStatusOne() {
        return "1".equals(status);
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setParentPost(CirclePost parentPost) {
        this.parentPost = parentPost;
    }

    public void setSonNum(int sonNum) {
        this.sonNum = sonNum;
    }

    public void setTempDate(String tempDate) {
        this.tempDate = tempDate;
    }

    @Override
    public void setStatusType(StatusType type) {
        this.statusType = type;
    }

    public String getCircleIcon() {
        return nonNull(circleIcon);
    }

    public long getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return nonNull(circleName);
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public String getContent() {
        return nonNull(content);
    }

    public String getId() {
        return nonNull(id);
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }

    /**
     * Returns the raw id, so unlike getId it can return null.
     */
    @Override
    public String getParentId() {
        return id;
    }

    @Override
    public StatusType getStatus() {
        return statusType;
    }

    public String getCreatedDate() {
        return nonNull(createdDate);
    }

    public String getHeadImgUrl() {
        return nonNull(headImgUrl);
    }

    public String getImgUrl() {
        return nonNull(imgUrl);
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getMainPostId() {
        return nonNull(mainPostId);
    }

    public String getNickname() {
        return nonNull(nickname);
    }

    public int getPageViews() {
        return pageViews;
    }

    public CirclePost getParentPost() {
        return parentPost;
    }

    public String getPostDate() {
        return nonNull(postDate);
    }

    public String getPostId() {
        return nonNull(postId);
    }

    /**
     * The empty list is created anew on each call and is not stored, so adding to it does not
     * change the post.
     */
    public List<String> getPostImgLists() {
        return postImgLists == null ? new ArrayList<>() : postImgLists;
    }

    public int getPostType() {
        return postType;
    }

    public String getPostUserId() {
        return nonNull(postUserId);
    }

    public int getReplyId() {
        return replyId;
    }

    public String getStatusCode() {
        return nonNull(status);
    }

    public int getSonNum() {
        return sonNum;
    }

    public String getTempDate() {
        return nonNull(tempDate);
    }

    public String getTitle() {
        return nonNull(title);
    }

    public String getUserId() {
        return nonNull(userId);
    }
}
