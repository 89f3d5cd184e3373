package com.galvarel.app.base.baselib.data.live.data.entity;

/**
 * A match that anchors are covering now, with how many of them.
 */
public class AnchorHotMatch {

    private long matchId;
    private String homeName;
    private String awayName;
    private int anchorCount;
}
