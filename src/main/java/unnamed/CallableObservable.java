/*
 * Turns a Callable into an Observable that, for each subscriber, calls the source once and emits
 * its single value then completes, or emits the error it threw. The class is itself a Callable, so
 * the value can also be pulled directly with call(). A null result is an error on both paths.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.DeferredScalarDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public final class CallableObservable<T> extends Observable<T> implements Callable<T> {

    final Callable<? extends T> source;

    public CallableObservable(Callable<? extends T> callable) {
        this.source = callable;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        DeferredScalarDisposable<T> d = new DeferredScalarDisposable<T>(s);
        s.onSubscribe(d);
        // A subscriber that disposed inside onSubscribe never causes the source to be called.
        if (!d.isDisposed()) {
            T value;
            try {
                value = ObjectHelper.requireNonNull(source.call(), "Callable returned null");
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                // An error after disposal can't go downstream, so it goes to the RxJavaPlugins
                // global handler.
                if (!d.isDisposed()) {
                    s.onError(t);
                } else {
                    RxJavaPlugins.onError(t);
                }
                return;
            }
            d.complete(value);
        }
    }

    @Override
    public T call() throws Exception {
        return ObjectHelper.requireNonNull(source.call(), "The callable returned a null value");
    }

}
