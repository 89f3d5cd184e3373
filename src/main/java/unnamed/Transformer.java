package unnamed;

public interface Transformer<T, R> {
    R transform(Observable2<T> upstream);
}
