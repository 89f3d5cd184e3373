/*
 * Holds one item from the top of the home page, mapped from JSON by Gson, and lets Android pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must walk the
 * fields in the same order, because a Parcel stores no field names and a mismatch silently shifts
 * every later value. Only the string, int and boolean fields cross the parcel; imgList and user
 * are not written, so a copy rebuilt from a parcel has them null.
 */
package com.galvarel.app.news.information.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.UserBean;

public class HomeIndexTopBean implements Parcelable {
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
     * Reads in exactly the order writeToParcel writes: five strings, showType, appShowType,
     * mediaType, playUrl, then likeCount, commentCount, itemViewType and the focus byte. Here
     * appShowType comes before mediaType, unlike the order the fields are declared in.
     */
    protected HomeIndexTopBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        imgUrl = in.readString();
        preview = in.readString();
        commentNumber = in.readString();
        showType = in.readInt();
        appShowType = in.readInt();
        mediaType = in.readInt();
        playUrl = in.readString();
        likeCount = in.readInt();
        commentCount = in.readInt();
        itemViewType = in.readInt();
        // A boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        hasFocus = in.readByte() != 0;
    }

    /**
     * CREATOR is the static field the Parcelable mechanism looks up by name to rebuild single
     * instances and arrays.
     */
    public static final Creator<HomeIndexTopBean> CREATOR = new Creator<HomeIndexTopBean>() {
        @Override
        public HomeIndexTopBean createFromParcel(Parcel in) {
            return new HomeIndexTopBean(in);
        }

        @Override
        public HomeIndexTopBean[] newArray(int size) {
            return new HomeIndexTopBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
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
        dest.writeInt(appShowType);
        dest.writeInt(mediaType);
        dest.writeString(playUrl);
        dest.writeInt(likeCount);
        dest.writeInt(commentCount);
        dest.writeInt(itemViewType);
        dest.writeByte((byte) (hasFocus ? 1 : 0));
    }
}
