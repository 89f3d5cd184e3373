package unnamed;

/**
 * Values of the placeholder overlay.
 */
final class Constants2 {
    /**
     * Light grey shown on a waiting view that was given no background of its own.
     */
    static int defaultBackgroundColor = 0xFFEEEEEE;

    private Constants2() {
    }
}
