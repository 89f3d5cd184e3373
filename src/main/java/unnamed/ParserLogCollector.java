/*
 * Holds one shared, bounded buffer of tagged parser log lines.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * Keeps the latest parser log lines, at most 200, oldest dropped first.
 */
public final class ParserLogCollector {

    private static final int MAX_LINES = 200;
    private static final ParserLogCollector INSTANCE = new ParserLogCollector();

    private final ArrayDeque<String> lines = new ArrayDeque<>();

    public static ParserLogCollector getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String tag, String message) {
        lines.addLast(tag + ": " + message);
        // Adding first, then dropping the oldest, keeps at most 200 lines; synchronized makes the
        // pair atomic across threads.
        if (lines.size() > MAX_LINES) {
            lines.removeFirst();
        }
    }
}
