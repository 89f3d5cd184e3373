package unnamed;

/**
 * The NIM chat client's delegate.
 */
public class ImClientImpl implements ChatClientFactory {
}
