/*
 * One vote option, read by Gson through names that match the fields.
 */
package com.galvarel.app.base.common.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One option of a vote and how many votes it has.
 */
public class VoteItem implements Serializable {

    @SerializedName("id")
    private String id;
    /**
     * Starts as an empty string, so getVoteOption gives "" rather than null when an answer leaves
     * the field out.
     */
    @SerializedName("voteOption")
    private String voteOption = "";
    /**
     * A primitive, so a missing count reads as 0.
     */
    @SerializedName("voteNum")
    private int voteNum;

    public String getId() {
        return id;
    }

    public String getVoteOption() {
        return voteOption;
    }

    public void setVoteOption(String voteOption) {
        this.voteOption = voteOption;
    }

    public int getVoteNum() {
        return voteNum;
    }
}
