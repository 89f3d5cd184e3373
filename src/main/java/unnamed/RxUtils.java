package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.galvarel.app.base.common.callback.DataCallback;

import io.reactivex.disposables.Disposable;

public final class RxUtils {

    private RxUtils() {
    }

    /**
     * Ties a request's subscription to its caller: it is disposed when the caller's lifecycle
     * owner is destroyed (at once if it already is). A caller with no owner lets it run to its end.
     */
    public static void addDisposable(Object caller, final Disposable disposable) {
        LifecycleOwner owner = caller instanceof DataCallback ? ((DataCallback<?>) caller).getOwner()
                : caller instanceof LifecycleOwner ? (LifecycleOwner) caller : null;
        if (owner == null) {
            return;
        }
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            disposable.dispose();
            return;
        }
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose();
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }
}
