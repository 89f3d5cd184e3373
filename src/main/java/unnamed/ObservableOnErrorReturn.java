/*
 * Turns an upstream error into one final item: on error, the value from valueSupplier is emitted
 * and the stream then completes normally. Items and completion pass through unchanged, and dispose
 * and isDisposed go straight to the upstream. subscribeActual wraps each new subscriber in its own
 * OnErrorReturnObserver, so subscriptions share no state.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableOnErrorReturn<T> extends MappedSource<T, T> {
    final Function<? super Throwable, ? extends T> valueSupplier;

    public ObservableOnErrorReturn(ObservableSource<T> source, Function<? super Throwable, ? extends T> valueSupplier) {
        super(source);
        this.valueSupplier = valueSupplier;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new OnErrorReturnObserver<T>(observer, valueSupplier));
    }

    static final class OnErrorReturnObserver<T> implements Observer<T>, Disposable {
        final Observer<? super T> downstream;
        final Function<? super Throwable, ? extends T> valueSupplier;
        Disposable upstream;

        OnErrorReturnObserver(Observer<? super T> actual, Function<? super Throwable, ? extends T> valueSupplier) {
            this.downstream = actual;
            this.valueSupplier = valueSupplier;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second upstream once one is set, so the downstream receives
            // onSubscribe only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable throwable) {
            T v;
            try {
                v = valueSupplier.apply(throwable);
            } catch (Throwable e) {
                // If the supplier throws, fatal errors are rethrown. Other errors reach the
                // downstream together with the original error in a CompositeException.
                Exceptions.throwIfFatal(e);
                downstream.onError(new CompositeException(throwable, e));
                return;
            }

            // A null value is not passed downstream. It becomes a NullPointerException whose cause
            // is the original error.
            if (v == null) {
                NullPointerException error = new NullPointerException("The supplied value is null");
                error.initCause(throwable);
                downstream.onError(error);
                return;
            }
            // With items 1 and 2 followed by an error, and a supplier that returns 0, the
            // downstream sees 1, 2, 0 and then completion.
            downstream.onNext(v);
            downstream.onComplete();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
