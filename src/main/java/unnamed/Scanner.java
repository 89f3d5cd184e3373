package unnamed;

/**
 * Finds where the scanned part of chars ends.
 */
public interface Scanner {
    int scan(char[] chars, ScanState scanState);
}
