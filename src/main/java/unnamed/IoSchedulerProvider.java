package unnamed;

import io.reactivex.Scheduler;

/**
 * The scheduler requests run on.
 */
public final class IoSchedulerProvider {

    private IoSchedulerProvider() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
