/*
 * Stand-in for the company's logging library (com.scorenet.sncomponent.loglib), which no
 * registry serves: it writes each entry to the Android log under the given tag.
 */
package com.scorenet.sncomponent.loglib;

import android.util.Log;

public final class Logan {
    private static final String TAG = "Logan";

    private Logan() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w1(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void w2(String tag, Object value) {
        Log.w(tag, String.valueOf(value));
    }

    public static void w4(Throwable error) {
        Log.w(TAG, error);
    }

    public static void w5(String tag, String message) {
        Log.w(tag.isEmpty() ? TAG : tag, String.valueOf(message));
    }
}
