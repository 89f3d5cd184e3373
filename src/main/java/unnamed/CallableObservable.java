package unnamed;

import java.util.concurrent.Callable;

public final class CallableObservable<T> extends Observable2<T> implements Callable<T> {

    final Callable<? extends T> source;

    public CallableObservable(Callable<? extends T> callable) {
        this.source = callable;
    }

    @Override
    public void subscribeActual(TimerObserver<? super T> s) {
        // Downstream gets the disposable before the callable runs, so disposing in onSubscribe
        // skips the call.
        ScalarDisposable<T> d = new ScalarDisposable<T>(s);
        s.onSubscribe(d);
        if (!d.isDisposed()) {
            T value;
            try {
                // A null result counts as an error.
                value = ObjectHelper.requireNonNullValue(source.call(), "Callable returned null");
            } catch (Throwable t) {
                Exceptions.checkFatal(t);
                // An error after disposal goes to RxPlugins.reportError instead of the observer.
                if (!d.isDisposed()) {
                    s.onError(t);
                } else {
                    RxPlugins.reportError(t);
                }
                return;
            }
            d.emit(value);
        }
    }

    @Override
    public T call() throws Exception {
        // The synchronous path applies the same null check.
        return ObjectHelper.requireNonNullValue(source.call(), "The callable returned a null value");
    }

}
