package com.galvarel.app.base.baselib.data.live;

/**
 * A banner: its picture, title and where a tap leads.
 */
public class CommonBannerInfo {

    private String title;
    private String imgUrl;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
