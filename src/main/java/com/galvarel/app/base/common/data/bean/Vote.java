package com.galvarel.app.base.common.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A post's vote: its title, its options and when voting ends (epoch millis as text).
 */
public class Vote implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("voteTitle")
    private String voteTitle;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("optionList")
    private List<VoteItem> optionList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getVoteTitle() {
        return voteTitle;
    }

    public void setVoteTitle(String voteTitle) {
        this.voteTitle = voteTitle;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Never null: an answer without options gives an empty list.
     */
    public List<VoteItem> getOptionList() {
        if (optionList == null) {
            optionList = new ArrayList<>();
        }
        return optionList;
    }

    public void setOptionList(List<VoteItem> optionList) {
        this.optionList = optionList;
    }
}
