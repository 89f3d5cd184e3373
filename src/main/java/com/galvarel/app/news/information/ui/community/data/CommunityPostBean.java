/*
 * One page of posts: the rows in list and the server's total count across pages.
 */
package com.galvarel.app.news.information.ui.community.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.CirclePost;

/**
 * One page of community posts.
 */
public class CommunityPostBean {
    @SerializedName("list")
    public List<CirclePost> list;
    @SerializedName("totalCount")
    public int totalCount;
}
