package com.galvarel.app.base.common.data.bean;

/**
 * The signed-in user's real-name verification status: 1 when verified.
 */
public class CheckAuthRes {
    private int status;

    public boolean isVerified() {
        return status == 1;
    }
}
