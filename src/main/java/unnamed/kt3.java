package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * A service's answer as the stream the app's services hand out (the first commit's name for it):
 * b(value) is a stream of that one value, a() the converter that joins a request's stream of such
 * streams into one, and new kt3() a stream with nothing in it.
 */
public class kt3<T> extends Observable<T> {

    private final ObservableSource<T> source;

    public kt3() {
        this(Observable.<T>empty());
    }

    private kt3(ObservableSource<T> source) {
        this.source = source;
    }

    public static <T> kt3<T> b(T value) {
        return new kt3<>(Observable.just(value));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <S extends ObservableSource> ObservableConverter<S, kt3> a() {
        return upstream -> new kt3(upstream.concatMap(stream -> stream));
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
