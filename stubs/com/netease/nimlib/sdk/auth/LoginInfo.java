/*
 * Stand-in for NetEase NIM's login info (not served).
 */
package com.netease.nimlib.sdk.auth;

public class LoginInfo {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    /** The app key the login was made with; the in-process cloud has one app, with none. */
    public String getAppKey() {
        return null;
    }
}
