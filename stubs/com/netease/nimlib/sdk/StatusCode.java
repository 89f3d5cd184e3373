/*
 * Stand-in for NetEase NIM's login status (not served), with the SDK's values.
 */
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN(1), LOGINED(6), KICKOUT(7), FORBIDDEN(9), PWD_ERROR(11);

    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The states after which the SDK does not log in again by itself.
     */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == FORBIDDEN || this == PWD_ERROR;
    }
}
