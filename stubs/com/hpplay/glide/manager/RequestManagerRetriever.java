/*
 * Stands in for the cast SDK's copy of Glide 3 (com.hpplay.glide), which no registry serves; only
 * what the app's image loader (unnamed.ImageLoader) calls. Per-screen managers are not rebuilt: every
 * context gets the application's.
 */
package com.hpplay.glide.manager;

import android.content.Context;

import unnamed.RequestManager;

/**
 * Hands out the request manager of the application, made on the first call.
 */
public class RequestManagerRetriever {
    private static final RequestManagerRetriever INSTANCE = new RequestManagerRetriever();
    private RequestManager applicationManager;

    public static RequestManagerRetriever get() {
        return INSTANCE;
    }

    public synchronized RequestManager get(Context context) {
        if (applicationManager == null) {
            applicationManager = new RequestManager(context.getApplicationContext());
        }
        return applicationManager;
    }
}
