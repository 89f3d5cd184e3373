package com.galvarel.app.news.information.ui.community.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to one uploaded chunk: its tag, which the upload's end lists.
 */
public class UpLoadPartBean {
    @SerializedName("tag")
    public String tag;
}
