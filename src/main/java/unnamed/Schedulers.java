/*
 * Provides RxJava schedulers. Static fields hold single, computation, io and new-thread instances
 * produced through RxJavaPlugins init hooks from Callables backed by holder classes, plus a
 * trampoline instance taken directly. Public accessors return the stored instances, and
 * fromExecutor wraps any Executor. The init hooks run once, when this class is initialised.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Schedulers {

    /**
     * Each default is wrapped in a Callable and handed to RxJavaPlugins. The holder class, and thus
     * the scheduler, is only created when call() runs.
     */
    static final Scheduler SINGLE_SCHEDULER = RxJavaPlugins.initSingleScheduler(new SingleCallable());

    /**
     * When no init handler is installed, RxJavaPlugins calls the Callable at once, so the
     * ComputationScheduler is built during this class's static initialisation; a null result from
     * the Callable is rejected there.
     */
    static final Scheduler COMPUTATION_SCHEDULER = RxJavaPlugins.initComputationScheduler(new ComputationCallable());

    static final Scheduler IO_SCHEDULER = RxJavaPlugins.initIoScheduler(new IoCallable());

    /**
     * Trampoline bypasses the init hook; it queues work on the calling thread and runs it after
     * the current task finishes.
     */
    static final Scheduler TRAMPOLINE_SCHEDULER = TrampolineScheduler.instance();

    static final Scheduler NEW_THREAD_SCHEDULER = RxJavaPlugins.initNewThreadScheduler(new NewThreadCallable());

    static final class SingleCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.scheduler;
        }
    }

    static final class ComputationCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.scheduler;
        }
    }

    static final class IoCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.scheduler;
        }
    }

    static final class NewThreadCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.scheduler;
        }
    }

    static final class NewThreadHolder {
         /**
          * The JVM loads a holder class only on first access, giving one-time creation without
          * explicit locking.
          */
         static final Scheduler scheduler = new NewThreadScheduler();
    }

    static final class IoHolder {

        static final Scheduler scheduler = new IoScheduler();
    }

    static final class ComputationHolder {

        static final Scheduler scheduler = new ComputationScheduler();
    }

    static final class SingleHolder {

        static final Scheduler scheduler = new SingleScheduler();
    }

    /**
     * Passed through RxJavaPlugins on every call, so a hook can swap the scheduler returned.
     * New-thread and trampoline have no accessor here.
     */
    public static Scheduler computation() {
        return RxJavaPlugins.onComputationScheduler(COMPUTATION_SCHEDULER);
    }

    public static Scheduler fromExecutor(Executor executor) {
        // The false argument makes workers non-interruptible, so disposing a task does not
        // interrupt its running thread. Each call creates a new scheduler, and nothing here caches
        // it.
        return new ExecutorScheduler(executor, false);
    }

    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(IO_SCHEDULER);
    }

    public static Scheduler single() {
        return RxJavaPlugins.onSingleScheduler(SINGLE_SCHEDULER);
    }

}
