package unnamed;

/**
 * A source that RxHooks' assembly hook may replace; a disabled one is left as it is.
 */
public interface ReactiveSource {

    boolean isEnabled();
}
