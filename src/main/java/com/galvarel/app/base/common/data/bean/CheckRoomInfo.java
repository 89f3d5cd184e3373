package com.galvarel.app.base.common.data.bean;

/**
 * The live chat filter's verdict on a message, with the room and anchor cover it was sent in.
 */
public class CheckRoomInfo {
    private String liveId;
    private String anchorCoverUrl;

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setAnchorCoverUrl(String anchorCoverUrl) {
        this.anchorCoverUrl = anchorCoverUrl;
    }
}
