package com.galvarel.app.news.information.ui.community.bean;

/**
 * The answer to one uploaded chunk; its caller reads nothing of it.
 */
public class UpLoadPartBean {
}
