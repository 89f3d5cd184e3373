/*
 * Base for Observables that read from an upstream ObservableSource, held in source, and emit
 * values of another type.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

abstract class MappedSource<T, U> extends Observable<U> {
    protected final ObservableSource<T> source;

    MappedSource(ObservableSource<T> source) {
        this.source = source;
    }
}
