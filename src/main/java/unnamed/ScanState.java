package unnamed;

/**
 * The part of a text a Scanner looks at: from start up to end.
 */
public class ScanState {
    private final int start;
    private final int end;

    public ScanState(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
