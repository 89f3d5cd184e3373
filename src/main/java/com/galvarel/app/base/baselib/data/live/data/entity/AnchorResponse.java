package com.galvarel.app.base.baselib.data.live.data.entity;

import com.galvarel.app.base.anchor.AnchorInfo;

import java.util.List;

/**
 * One page of the anchor list.
 */
public class AnchorResponse {

    public List<AnchorInfo> list;

    public void setList(List<AnchorInfo> list) {
        this.list = list;
    }
}
