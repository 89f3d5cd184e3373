/*
 * Passes each disposable given to onSubscribe to RxUtils, which registers it under the target
 * fixed at construction.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public final class DisposableBinder implements Consumer<Disposable> {
    public final ActionTarget target;

    public DisposableBinder(ActionTarget target) {
        this.target = target;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        RxUtils.addDisposable(target, disposable);
    }
}
