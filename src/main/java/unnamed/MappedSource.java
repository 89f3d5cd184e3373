package unnamed;

/**
 * Base for observables that read T from an upstream source and emit U.
 */
abstract class MappedSource<T, U> extends Observable2<U> {
    protected final Subscribable<T> source;

    MappedSource(Subscribable<T> source) {
        this.source = source;
    }
}
