package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * A service's answer as the stream the app's services hand out: of(value) is a stream of that one
 * value, flatten() the converter that joins a request's stream of such streams into one, and
 * new ServiceResult() a stream with nothing in it.
 */
public class ServiceResult<T> extends Observable<T> {

    private final ObservableSource<T> source;

    public ServiceResult() {
        this(Observable.<T>empty());
    }

    private ServiceResult(ObservableSource<T> source) {
        this.source = source;
    }

    public static <T> ServiceResult<T> of(T value) {
        return new ServiceResult<>(Observable.just(value));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <S extends ObservableSource> ObservableConverter<S, ServiceResult> flatten() {
        return upstream -> new ServiceResult(upstream.concatMap(stream -> stream));
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
