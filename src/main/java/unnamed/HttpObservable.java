package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

/**
 * A request's result as an Observable: nothing is sent until it is subscribed.
 */
public class HttpObservable<T> extends Observable<T> {

    private final ObservableSource<T> source;

    HttpObservable(ObservableSource<T> source) {
        this.source = source;
    }

    /**
     * The same request, sent on the given scheduler.
     */
    public HttpObservable<T> scheduleOn(Scheduler scheduler) {
        return new HttpObservable<>(Observable.wrap(source).subscribeOn(scheduler));
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
