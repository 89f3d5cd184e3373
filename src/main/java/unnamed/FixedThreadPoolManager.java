/*
 * A lazily created process-wide singleton that owns two fixed-size thread pools at thread priority
 * 10 (Thread.MAX_PRIORITY). execute sends work to a three-thread pool and executeSecondary sends
 * work to a two-thread pool. Both pools queue surplus tasks without limit. getInstance uses
 * double-checked locking on a volatile field, and the constructor builds both pools. That means
 * either submit method can be called right after getInstance. getQueueSize reports waiting tasks
 * for the first pool only.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理
 */
public class FixedThreadPoolManager {

    // 单例模式
    private static volatile FixedThreadPoolManager instance;
    // 线程池
    private ThreadPoolExecutor taskExecutor;
    /**
     * Fed only by executeSecondary. It is independent of taskExecutor, so a backlog in one pool
     * does not delay the other.
     */
    private ThreadPoolExecutor networkExecutor;

    //无限制型
    private static final int QUEUE_CACHED = 0;
    //固定线程数型
    private static final int QUEUE_SINGLE = 1;

    /**
     * 对线程池进行一些初始化
     */
    private FixedThreadPoolManager() {
        // Both fields are null when the constructor runs, so both pools are always created here
        // with QUEUE_SINGLE.
        if (taskExecutor == null) {
            taskExecutor = createExecutor(QUEUE_SINGLE, 3, 10);
        }
        if (networkExecutor == null) {
            networkExecutor = createExecutor(QUEUE_SINGLE, 2, 10);
        }
    }

    /**
     * QUEUE_CACHED gives a pool with no core threads and an unbounded thread count; idle threads
     * exit after 60 seconds. QUEUE_SINGLE gives exactly num threads with an unbounded queue, so
     * extra tasks wait instead of spawning threads. Any other type gives a single thread. Every
     * pool uses the given priority.
     */
    private static ThreadPoolExecutor createExecutor(int executorType, int num, int threadPriority) {
        switch (executorType) {
            case QUEUE_CACHED:
                // SynchronousQueue任务不会放入队列中，直接提交给线程，如果此时没有可用线程则创建新线程
                return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new PriorityThreadFactory(threadPriority));
            case QUEUE_SINGLE:
                //无边缘的任务队列
                return new ThreadPoolExecutor(num, num, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new PriorityThreadFactory(threadPriority));
            default:
                //核心线程数
                int corePoolSize = 1;
                //最大线程数
                int maximumPoolSize = 1;
                // 存活时间
                long keepAliveTime = 0L;
                // 单位时间
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // 线程队列（指当任务超过核心线程数时派发到此队列中）
                BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
                // 创建线程
                ThreadFactory threadFactory = new PriorityThreadFactory(threadPriority);
                return new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);


        }
    }

    /**
     * 单例
     */
    public static FixedThreadPoolManager getInstance() {
        if (instance == null) {
            // 同步
            synchronized (FixedThreadPoolManager.class) {
                if (instance == null) {
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from each building an instance.
                    instance = new FixedThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * 提交任务
     *
     * @param runnable 单个线程
     */
    public void execute(Runnable runnable) {
        // With three threads busy, further tasks wait in the unbounded queue, so submissions are
        // not rejected while the pool is running.
        taskExecutor.execute(runnable);
    }

    public int getQueueSize(){
        try {
            // Counts queued tasks only, not running ones. For example, five long tasks submitted
            // give three running and a queue size of 2.
            if (taskExecutor!=null&&!taskExecutor.isTerminated()){
                return taskExecutor.getQueue().size();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    public void executeSecondary(Runnable runnable) {
        networkExecutor.execute(runnable);
    }

    private static class PriorityThreadFactory implements ThreadFactory {

        private int priority;

        PriorityThreadFactory(int priority) {
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            // setPriority throws IllegalArgumentException outside 1 to 10. New threads inherit
            // daemon status and thread group from the thread that creates them.
            thread.setPriority(priority);
            return thread;
        }
    }
}
