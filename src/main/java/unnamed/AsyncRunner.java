package unnamed;

/**
 * Runs the server's client requests and closes them.
 */
public interface AsyncRunner {
    void closeAll();

    void removeRequest(ClientRequest request);

    void exec(ClientRequest code);
}
