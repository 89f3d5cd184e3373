/*
 * Holds two executors: a single-thread worker that runs tasks one at a time in submission order,
 * and one that posts tasks to the main looper. Only the worker has a getter.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 线程管理类
 *
 */

public class TaskExecutors {

    private final Executor workExecutor;//工作线程
    private final Executor mainExecutor;//主线程

    public TaskExecutors() {
        this(Executors.newSingleThreadExecutor(),
                new TaskExecutors.MainThreadExecutor());
    }

    private TaskExecutors(Executor work, Executor main) {
        this.workExecutor = work;
        this.mainExecutor = main;
    }

    public Executor getWorkExecutor() {
        return workExecutor;
    }

    private static class MainThreadExecutor implements Executor {
        private Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable runnable) {
            // post queues the runnable to run later on the main thread, even when the call is
            // already made on that thread.
            mainHandler.post(runnable);
        }
    }
}
