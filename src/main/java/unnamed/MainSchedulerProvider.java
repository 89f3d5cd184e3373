package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The scheduler results are delivered on: the main thread.
 */
public final class MainSchedulerProvider {

    private MainSchedulerProvider() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
