package unnamed;

public abstract class AbstractSingle<T> implements ValueSource<T> {

    protected abstract void subscribeActual(Observer3<? super T> observer);

    @Override
    public final void subscribe(Observer3<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");
        // The plugin hook may replace the observer, so the result is checked for null again before
        // use.
        observer = RxPlugins.onSubscribe(this, observer);
        ObjectHelper.requireNonNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null SingleObserver. Please check the handler provided to RxJavaPlugins.setOnSingleSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e2) {
            Exceptions.throwIfFatal(e2);
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(e2);
            throw nullPointerException;
        }
    }

    public final T blockingGet() {
        BlockingObserver blockingObserver = new BlockingObserver<>();
        subscribe(blockingObserver);
        return (T) blockingObserver.blockingGet();
    }
}
