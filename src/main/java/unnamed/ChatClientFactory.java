package unnamed;

/**
 * A chat client's delegate, made by its createDelegate when the client is initialised.
 */
public interface ChatClientFactory {
}
