/*
 * Stands in for the cast SDK's copy of Glide 3 (com.hpplay.glide), which no registry serves; only
 * what the app's image loader (unnamed.GlideBuilder) calls.
 */
package com.hpplay.glide.load.engine.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A fixed number of threads that take the tasks in the order they came.
 */
public class FifoPriorityThreadPoolExecutor extends ThreadPoolExecutor {
    public FifoPriorityThreadPoolExecutor(int poolSize) {
        super(poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }
}
