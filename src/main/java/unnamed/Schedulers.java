package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Schedulers {

    /**
     * Each default is wrapped in a Callable and handed to RxPlugins. The holder class, and thus
     * the scheduler, is only created when call() runs.
     */
    static final Scheduler SINGLE_SCHEDULER = RxPlugins.initSingleScheduler(new SingleCallable());

    static final Scheduler COMPUTATION_SCHEDULER = RxPlugins.initComputationScheduler(new ComputationCallable());

    static final Scheduler IO_SCHEDULER = RxPlugins.initIoScheduler(new IoCallable());

    /**
     * Trampoline has no holder or init hook; the shared instance is used directly.
     */
    static final Scheduler TRAMPOLINE_SCHEDULER = TrampolineScheduler.instance();

    static final Scheduler NEW_THREAD_SCHEDULER = RxPlugins.initNewThreadScheduler(new NewThreadCallable());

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
         static final Scheduler scheduler = new NewThreadScheduler();
    }

    static final class IoHolder {

        static final Scheduler scheduler = new IoScheduler();
    }

    static final class ComputationHolder {

        static final Scheduler scheduler = new ComputationScheduler();
    }

    static final class SingleHolder {

        static final Scheduler scheduler = new SingleThreadScheduler();
    }

    /**
     * Passed through RxPlugins on every call, so a hook can swap the scheduler returned.
     * New-thread and trampoline have no accessor here.
     */
    public static Scheduler computation() {
        return RxPlugins.onComputationScheduler(COMPUTATION_SCHEDULER);
    }

    /**
     * Builds a new scheduler on each call; nothing is cached.
     */
    public static Scheduler fromExecutor(Executor executor) {
        return new ExecutorScheduler(executor, false);
    }

    public static Scheduler io() {
        return RxPlugins.onIoScheduler(IO_SCHEDULER);
    }

    public static Scheduler single() {
        return RxPlugins.onSingleScheduler(SINGLE_SCHEDULER);
    }

}
