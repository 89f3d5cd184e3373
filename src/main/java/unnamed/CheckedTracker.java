package unnamed;

/**
 * Counts the check changes that CheckChangeTracker reports.
 */
public final class CheckedTracker {

    public static final CheckedTracker INSTANCE = new CheckedTracker();

    private int changeCount;

    private CheckedTracker() {
    }

    public synchronized void notifyChanged() {
        changeCount++;
    }
}
