package com.galvarel.app.news.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A comment or reply just published, as the server answers it: its id, author, text, what it was
 * left on (targetId, the news id) and, for a reply, the comment it answers (parentId and that
 * comment's author, replyNickName). level 1 is a comment, 2 a reply.
 */
public class PublishCommentResBean {
    @SerializedName("id")
    private int id;
    @SerializedName("userId")
    private int userId;
    @SerializedName("parentId")
    private int parentId;
    @SerializedName("targetId")
    private String targetId;
    @SerializedName("content")
    private String content;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("replyNickName")
    private String replyNickName;
    @SerializedName("level")
    private int level;
    @SerializedName("status")
    private int status;
    @SerializedName("createTime")
    private String createTime;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getContent() {
        return content;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getReplyNickName() {
        return replyNickName;
    }

    public int getLevel() {
        return level;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
