package com.galvarel.app.base.common.baserx;

import unnamed.IoSchedulerProvider;
import unnamed.MainSchedulerProvider;
import unnamed.SubThreadCallback;
import unnamed.SubThreadTask;

/**
 * Runs work off the main thread.
 */
public final class RxTaskHelper {

    private RxTaskHelper() {
    }

    /**
     * Runs the task on an IO thread and hands its result (null when it threw) to the callback on
     * the main thread.
     */
    public static <T> void runOnSubThread(SubThreadTask<T> task, SubThreadCallback<T> callback) {
        IoSchedulerProvider.io().scheduleDirect(() -> {
            T result = null;
            try {
                result = task.onSubThread();
            } catch (Exception e) {
                e.printStackTrace();
            }
            T value = result;
            MainSchedulerProvider.mainThread().scheduleDirect(() -> callback.onMainThread(value));
        });
    }
}
