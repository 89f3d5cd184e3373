/*
 * Maps one page of a comment listing from JSON through Gson: page counters plus a list of
 * CommentItem rows. Each CommentItem tells a top-level comment from a reply only by whether its
 * parent object is present. The reply setters create that parent on demand, so a reply built
 * locally ends up in the same shape as one received from the server. ParentComment carries the id,
 * nickname and content of the comment being answered. Every nested type implements Serializable,
 * so a whole page or a single item can go through Java serialization.
 */
package com.galvarel.app.news.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommentPage implements Serializable {

    /**
     * Gson fills the four counters from the response, but only totalCount and totalPage have
     * getters; pageNum and pageSize are read in and never handed out.
     */
    @SerializedName("pageNum")
    private int pageNum;
    @SerializedName("pageSize")
    private int pageSize;

    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("totalPage")
    private int totalPage;

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Gson leaves this null when the response has no "list" key, so callers must handle null as
     * well as an empty list.
     */
    @SerializedName("list")
    private List<CommentItem> list;

    public List<CommentItem> getList() {
        return list;
    }

    /**
     * One comment row. getItemType derives its value from parent on every call instead of storing
     * it, so setting or clearing parent changes the row kind at once.
     */
    public static class CommentItem implements unnamed.CommentItem, Serializable {

        @SerializedName("content")
        private String content;

        // getItemType 用来标识该列表item，是属于主评论，还是属于子评论
        // getItemType() == 1 是主评论
        // getItemType() == 2 是子评论
        @Override
        public int getItemType() {
            // For example, a JSON row with "parent": null reads as 1, while a row whose parent
            // object is present, even with every field empty, reads as 2.
            return parent == null ? 1 : 2;
        }

        @SerializedName("commentType")
        private int commentType;
        @SerializedName("createdDate")
        private String createdDate;
        @SerializedName("headImgUrl")
        private String headImgUrl;
        @SerializedName("id")
        private int id;
        @SerializedName("imgUrl1")
        private String imgUrl1;
        @SerializedName("imgUrl2")
        private String imgUrl2;
        @SerializedName("imgUrl3")
        private String imgUrl3;
        @SerializedName("isLike")
        private boolean isLike;
        @SerializedName("likeCount")
        private int likeCount;
        @SerializedName("mainCommentId")
        private int mainCommentId;
        @SerializedName("mediaType")
        private int mediaType;
        @SerializedName("newsId")
        private String newsId;
        // 获取该评论的用户昵称
        @SerializedName("nickName")
        private String nickName;
        //  当为子评论时，不为null
        @SerializedName("parent")
        private ParentComment parent;
        @SerializedName("replyId")
        private int replyId;
        // 子评论的数量
        @SerializedName("sonNum")
        private int sonNum;
        @SerializedName("title")
        private String title;
        // 获取当前评论的用户id
        @SerializedName("userId")
        private int userId;
        // 视频评论的视频封面
        @SerializedName("videoCoverUrl")
        private String videoCoverUrl;
        //评论视频的播放链接
        @SerializedName("videoUrl")
        private String videoUrl;
        @SerializedName("type")
        private int type;
        @SerializedName("status")
        private int status;

        //子评论的展开收起
        @SerializedName("isDiaplayAllReply")
        private boolean isDiaplayAllReply;

        public boolean isDiaplayAllReply() {
            return isDiaplayAllReply;
        }

        public void setIsDiaplayAllReply(boolean diaplayAllReply) {
            isDiaplayAllReply = diaplayAllReply;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsLike(boolean like) {
            isLike = like;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setMainCommentId(int mainCommentId) {
            this.mainCommentId = mainCommentId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * Passing null turns the item back into a top-level comment, so getItemType returns 1
         * again.
         */
        public void setParent(ParentComment parent) {
            this.parent = parent;
        }

        public void setReplyId(int replyId) {
            this.replyId = replyId;
        }

        public void setSonNum(int sonNum) {
            this.sonNum = sonNum;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * A reply made here answers the comment of this id; like the nickname below, it fills the
         * parent, which tells a reply from a comment.
         */
        public void setParentId(int parentId) {
            parent().id = parentId;
        }

        public void setReplyNickName(String replyNickName) {
            parent().nickName = replyNickName;
        }

        /**
         * The parent is created only the first time, so setParentId and setReplyNickName write
         * into the same object whichever runs first. For example, setParentId(7) followed by
         * setReplyNickName(name) leaves one parent with id 7 and that name, and getItemType now
         * returns 2.
         */
        private ParentComment parent() {
            if (parent == null) {
                parent = new ParentComment();
            }
            return parent;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getId() {
            return id;
        }

        public boolean isLike() {
            return isLike;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getMainCommentId() {
            return mainCommentId;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * This is null for a top-level comment. Since getItemType() == 2 is exactly the non-null
         * case, check either one before reading reply fields.
         */
        public ParentComment getParent() {
            return parent;
        }

        /**
         * The count comes from the server as sonNum; nothing here computes it from loaded replies.
         */
        public int getSonNum() {
            return sonNum;
        }

        /**
         * Holds the comment being answered, filled from the item's "parent" object. Only id,
         * nickname and content can be read from outside; the other mapped fields are not exposed.
         */
        public static class ParentComment implements Serializable {
            @SerializedName("commentType")
            private int commentType;
            @SerializedName("content")
            private String content;
            @SerializedName("createdDate")
            private String createdDate;
            @SerializedName("headImgUrl")
            private String headImgUrl;
            @SerializedName("id")
            private int id;
            @SerializedName("imgUrl1")
            private String imgUrl1;
            @SerializedName("imgUrl2")
            private String imgUrl2;
            @SerializedName("imgUrl3")
            private String imgUrl3;
            @SerializedName("isLike")
            private boolean isLike;
            @SerializedName("likeCount")
            private int likeCount;
            @SerializedName("mainCommentId")
            private int mainCommentId;
            @SerializedName("mediaType")
            private int mediaType;
            @SerializedName("newsId")
            private String newsId;
            // 获取主评论的用户昵称
            @SerializedName("nickName")
            private String nickName;
            /**
             * ParentCommentRef declares no fields, so Gson fills nothing inside it. It still
             * implements Serializable, so serializing a ParentComment that holds one does not fail
             * with NotSerializableException.
             */
            @SerializedName("parent")
            private ParentCommentRef parent;
            @SerializedName("replyId")
            private int replyId;
            @SerializedName("sonNum")
            private int sonNum;
            @SerializedName("title")
            private String title;
            @SerializedName("userId")
            private int userId;
            @SerializedName("videoCoverUrl")
            private String videoCoverUrl;
            @SerializedName("videoUrl")
            private String videoUrl;

            // 获取主评论的id
            public int getId() {
                return id;
            }

            // 获取主评论的用户昵称
            public String getNickName() {
                return nickName;
            }

            public String getContent() {
                return content;
            }

            public static class ParentCommentRef implements Serializable {}
        }
    }
}
