package com.galvarel.app.base.score.log;

import android.util.Log;

/**
 * The score module's log: each line goes to the Android log under its tag.
 */
public final class ScoreLogUtils {

    private ScoreLogUtils() {
    }

    public static void writeLog(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
