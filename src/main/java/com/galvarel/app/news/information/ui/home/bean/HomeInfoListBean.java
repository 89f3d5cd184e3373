/*
 * Holds one home feed item, mapped from JSON by Gson, passed between Android components as a
 * Parcelable and given to list code through getItemType. Reading and writing the parcel follow the
 * same field order, which differs from HomeIndexTopBean: mediaType comes right after showType,
 * newsId follows playUrl, and appShowType is last. hasFocus, imgList and user are not parceled, so
 * a rebuilt copy has hasFocus false and the other two null.
 */
package com.galvarel.app.news.information.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.CommentItem;
import unnamed.UserBean;

//home信息流实体bean
public class HomeInfoListBean implements Parcelable, CommentItem {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("preview")
    private String preview;
    @SerializedName("commentNumber")
    private String commentNumber;
    @SerializedName("showType")
    private int showType;
    @SerializedName("mediaType")
    private int mediaType;
    @SerializedName("playUrl")
    private String playUrl;
    @SerializedName("newsId")
    private String newsId;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("commentCount")
    private int commentCount;
    @SerializedName("itemViewType")
    private int itemViewType;
    @SerializedName("appShowType")
    private int appShowType;
    @SerializedName("hasFocus")
    private boolean hasFocus;
    @SerializedName("imgList")
    private List<Object> imgList;
    @SerializedName("userBean")
    private UserBean user;

    /**
     * Gives Gson and other callers a no-argument constructor; every field keeps its Java default
     * (null, 0 or false) until it is set.
     */
    public HomeInfoListBean() {

    }

    /**
     * Any field added here needs a matching write at the same position in writeToParcel, or every
     * value after it is read from the wrong slot.
     */
    protected HomeInfoListBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        imgUrl = in.readString();
        preview = in.readString();
        commentNumber = in.readString();
        showType = in.readInt();
        mediaType = in.readInt();
        playUrl = in.readString();
        newsId = in.readString();
        likeCount = in.readInt();
        commentCount = in.readInt();
        itemViewType = in.readInt();
        appShowType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(imgUrl);
        dest.writeString(preview);
        dest.writeString(commentNumber);
        dest.writeInt(showType);
        dest.writeInt(mediaType);
        dest.writeString(playUrl);
        dest.writeString(newsId);
        dest.writeInt(likeCount);
        dest.writeInt(commentCount);
        dest.writeInt(itemViewType);
        dest.writeInt(appShowType);
    }

    public static final Creator<HomeInfoListBean> CREATOR = new Creator<HomeInfoListBean>() {
        @Override
        public HomeInfoListBean createFromParcel(Parcel in) {
            return new HomeInfoListBean(in);
        }

        @Override
        public HomeInfoListBean[] newArray(int size) {
            return new HomeInfoListBean[size];
        }
    };

    /**
     * Returns itemViewType exactly as it came from the server or the parcel, so the feed row's
     * view type is whatever value arrived. An item built with the empty constructor reports 0.
     */
    @Override
    public int getItemType() {
        return itemViewType;
    }

}
