package unnamed;

/**
 * A download's progress: percent done, bytes so far and in all, and the result once done.
 */
public class ProgressResult<T> {

    public final int progress;
    public final long currentSize;
    public final long totalSize;
    public final T result;

    public ProgressResult(int progress, long currentSize, long totalSize, T result) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.result = result;
    }
}
