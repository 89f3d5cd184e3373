package com.galvarel.app.base.common.data.bean;

/**
 * The signed-in user's real-name verification status.
 */
public class CheckAuthRes {
    private int status;
}
