package com.galvarel.app.base.common.data.bean;

/**
 * Which tabs and features the current version opens for the build's channel.
 */
public class TabConfigRes {
}
