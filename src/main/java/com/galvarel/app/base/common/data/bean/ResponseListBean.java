package com.galvarel.app.base.common.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list answer of the server.
 */
public class ResponseListBean<T> {

    @SerializedName("list")
    public List<T> list;
}
