/*
 * Lazily created shared ScheduledPool built with a core size of 3, a maximum of 6 and a keep-alive
 * of 1000 ms. schedule creates a scheduled thread pool of the core size when needed, including
 * after a shutdown, and runs each task repeatedly at a fixed rate. shutdown stops the scheduler
 * and then the executor, each given up to two seconds.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    private static ScheduledPool instance = null;

    public static ScheduledPool getInstance() {
        // Locking on the class makes concurrent first calls create a single instance.
        synchronized (ScheduledPool.class) {
            if (instance == null) {
                instance = new ScheduledPool(3, 6, 1000);
            }
        }
        return instance;
    }

    public static class ScheduledPool {
        private ThreadPoolExecutor executor;
        private ScheduledExecutorService scheduler;
        private int coreSize;
        private int maxSize;
        private long keepAliveMillis;

        public ScheduledPool(int coreSize2, int maxSize2, long keepAliveMillis2) {
            this.coreSize = coreSize2;
            this.maxSize = maxSize2;
            this.keepAliveMillis = keepAliveMillis2;
        }

        /**
         * Waits up to about four seconds in total. The fields keep the stopped services, and
         * schedule sees isShutdown and builds a new scheduler.
         */
        public void shutdown() {
            ScheduledExecutorService scheduledExecutorService = this.scheduler;
            if (scheduledExecutorService != null) {
                scheduledExecutorService.shutdown();
                try {
                    // force termination if the tasks did not finish in time
                    if (!this.scheduler.awaitTermination(2, TimeUnit.SECONDS)) {
                        this.scheduler.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    this.scheduler.shutdownNow();
                }
            }
            ThreadPoolExecutor threadPoolExecutor = this.executor;
            if (threadPoolExecutor != null) {
                threadPoolExecutor.shutdown();
                try {
                    if (!this.executor.awaitTermination(2, TimeUnit.SECONDS)) {
                        this.executor.shutdownNow();
                    }
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                    this.executor.shutdownNow();
                }
            }
        }

        /**
         * Synchronized so two callers cannot each replace the scheduler. The delay doubles as the
         * period in seconds: 5 runs the task after 5 s and then every 5 s. A value of 0 makes
         * scheduleAtFixedRate throw IllegalArgumentException, since its period must be positive.
         */
        public synchronized void schedule(Runnable task, long initialDelay) {
            ScheduledExecutorService scheduledExecutorService = this.scheduler;
            if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
                this.scheduler = Executors.newScheduledThreadPool(this.coreSize);
            }
            this.scheduler.scheduleAtFixedRate(task, initialDelay, initialDelay, TimeUnit.SECONDS);
        }
    }
}
