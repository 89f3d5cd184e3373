package com.galvarel.app.base.common.data.bean;

/**
 * One notice of the scrolling announcement bar.
 */
public class Marquee {
    private String content;
}
