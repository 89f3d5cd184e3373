package com.galvarel.app.base.common.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What carries a vote (a post); null when it has none.
 */
public class VoteContainer implements Serializable {

    @SerializedName("vote")
    private Vote vote;

    public Vote getVote() {
        return vote;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }
}
