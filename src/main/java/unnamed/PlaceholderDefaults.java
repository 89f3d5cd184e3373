package unnamed;

/**
 * Values of the placeholder overlay.
 */
final class PlaceholderDefaults {
    /**
     * Light grey shown on a waiting view that was given no background of its own.
     */
    static int defaultBackgroundColor = 0xFFEEEEEE;

    private PlaceholderDefaults() {
    }
}
