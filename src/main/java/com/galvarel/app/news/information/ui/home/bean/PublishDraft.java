/*
 * Bundles a title, content, cover and video files, a type string and a tag list into one
 * Serializable value. Every field is set once in the constructor and there are no setters.
 * getParamTagsList returns the stored list itself, so changes made through it alter the draft.
 */
package com.galvarel.app.news.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import unnamed.ParamTag;

public class PublishDraft implements Serializable {

    @SerializedName("title")
    String title;
    @SerializedName("content")
    String content;
    /**
     * coverFile and videoFile carry no SerializedName, so if Gson handles this object it uses the
     * field names as keys. A File holds only a path, so serializing the draft keeps the paths, not
     * the file data.
     */
    File coverFile;
    File videoFile;
    @SerializedName("type")
    String type;
    @SerializedName("paramTagsList")
    ArrayList<ParamTag> paramTagsList;

    public PublishDraft(String title, String content, File coverFile, File videoFile, String type, ArrayList<ParamTag> paramTagsList) {
        this.title = title;
        this.content = content;
        this.coverFile = coverFile;
        this.videoFile = videoFile;
        this.type = type;
        this.paramTagsList = paramTagsList;
    }

    public ArrayList<ParamTag> getParamTagsList() {
        return paramTagsList;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public File getCoverFile() {
        return coverFile;
    }

    public File getVideoFile() {
        return videoFile;
    }

    public String getContent() {
        return content;
    }

}
