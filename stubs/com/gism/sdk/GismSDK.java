/*
 * Stand-in for the Gism attribution SDK (com.gism.sdk), which no registry here serves: it keeps
 * its configuration and the events it was given, and sends nothing. The device has no OAID
 * service, so the OAID it hands back is "".
 */
package com.gism.sdk;

import com.gism.sdk.callback.onOaidGetCallback;

import java.util.ArrayList;
import java.util.List;

public final class GismSDK {
    static boolean debug;
    static GismConfig config;
    static final List<String> events = new ArrayList<>();

    private GismSDK() {
    }

    public static void debug() {
        debug = true;
    }

    public static void init(GismConfig gismConfig) {
        config = gismConfig;
    }

    public static void getOaid(onOaidGetCallback callback) {
        callback.onGetOaid("");
    }

    public static void onLaunchApp() {
        events.add("launch");
    }

    public static void onExitApp() {
        events.add("exit");
    }

    public static void onEvent(GismEventBuilder.GismEvent event) {
        events.add(event.name);
    }
}
