/*
 * Base for single-value reactive sources. Subclasses implement subscribeActual. The final
 * subscribe checks the observer and lets the RxJava plugin hook replace it before passing it to
 * the subclass. blockingGet is built on subscribe and turns the asynchronous result into a plain
 * return value on the calling thread.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.BlockingMultiObserver;
import io.reactivex.internal.operators.single.SingleFromUnsafeSource;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class AbstractSingle<T> implements SingleSource<T> {

    protected abstract void subscribeActual(SingleObserver<? super T> observer);

    @Override
    public final void subscribe(SingleObserver<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");
        // The hook sees this source wrapped as SingleFromUnsafeSource and may return a different
        // observer. The observer it returns, not the caller's, is what subscribeActual gets, so it
        // is checked for null again.
        observer = RxJavaPlugins.onSubscribe(new SingleFromUnsafeSource<T>(this), observer);
        ObjectHelper.requireNonNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null SingleObserver. Please check the handler provided to RxJavaPlugins.setOnSingleSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e2) {
            // Fatal errors are rethrown as they are and a NullPointerException passes through
            // unwrapped; any other failure becomes a NullPointerException whose cause is the
            // original.
            Exceptions.throwIfFatal(e2);
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(e2);
            throw nullPointerException;
        }
    }

    public final T blockingGet() {
        BlockingMultiObserver<T> blockingObserver = new BlockingMultiObserver<>();
        // Blocks until the source signals, then returns the value or rethrows the error.
        subscribe(blockingObserver);
        return blockingObserver.blockingGet();
    }
}
