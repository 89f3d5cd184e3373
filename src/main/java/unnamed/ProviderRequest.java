package unnamed;

/**
 * A request for a value of type T from a ValueProvider.
 */
public class ProviderRequest<T> {
}
