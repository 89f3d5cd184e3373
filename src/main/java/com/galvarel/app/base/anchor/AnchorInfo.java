package com.galvarel.app.base.anchor;

import java.io.Serializable;

/**
 * An anchor's card in the anchor lists: who they are, their room and whether they are on air.
 */
public class AnchorInfo implements Serializable {

    private String userId;
    private String nickName;
    private String headImg;
    private String roomId;
    private String title;
    /** 1 while on air. */
    private int liveStatus;
    private int hotValue;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLive() {
        return liveStatus == 1;
    }

    public int getHotValue() {
        return hotValue;
    }
}
