/*
 * Stand-in for NetEase NIM's SDK entry (com.netease.nimlib.sdk.NIMClient), which is not served:
 * this device's client of the in-process NimCloud.
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NIMClient {

    private NIMClient() {
    }

    /**
     * Nothing to set up in process; a given login is not replayed (no auto login).
     */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
    }

    public static <T> T getService(Class<T> type) {
        return NimCloud.device().getService(type);
    }
}
