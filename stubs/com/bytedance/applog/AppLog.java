/*
 * Stand-in for ByteDance's AppLog analytics SDK (com.bytedance.applog), which no registry here
 * serves: it keeps the configuration it was started with and sends nothing.
 */
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {
    static InitConfig config;
    static boolean encryptAndCompress;

    private AppLog() {
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }
}
