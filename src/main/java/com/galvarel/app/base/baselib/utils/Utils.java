package com.galvarel.app.base.baselib.utils;

/**
 * Small shared types.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Hands back one result.
     */
    public interface Callback<T> {
        void onCall(T result);
    }
}
