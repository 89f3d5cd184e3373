/*
 * Runs each ClientRequest on its own new daemon thread and keeps running requests in a
 * synchronized list; removeRequest takes one out of the list and closeAll closes all of them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestThreadRunner implements AsyncRunner {

    protected long requestCount;

    private final List<ClientRequest> runningRequests = Collections.synchronizedList(new ArrayList<ClientRequest>());

    @Override
    public void removeRequest(ClientRequest request) {
        this.runningRequests.remove(request);
    }

    @Override
    public void closeAll() {
        // copy of the list for concurrency
        for (ClientRequest clientHandler : new ArrayList<>(this.runningRequests)) {
            clientHandler.close();
        }
    }

    @Override
    public void exec(ClientRequest code) {
        // Incremented before the thread is built, so the first request's thread is named #1 and
        // later ones count up.
        ++this.requestCount;
        this.runningRequests.add(code);
        Thread t = newRequestThread(code);
        t.start();
    }

    protected Thread newRequestThread(ClientRequest code) {
        Thread t = new Thread(code);
        // Daemon threads do not keep the JVM alive once other threads finish.
        t.setDaemon(true);
        t.setName("NanoHttpd Request Processor (#" + this.requestCount + ")");
        return t;
    }
}
