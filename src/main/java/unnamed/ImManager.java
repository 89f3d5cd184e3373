package unnamed;

/**
 * Which chat service the app's live chat uses; NIM serves it.
 */
public final class ImManager {

    private static final ImManager INSTANCE = new ImManager();
    private final ImType imType = ImType.NIM;

    private ImManager() {
    }

    public static ImManager getInstance() {
        return INSTANCE;
    }

    public ImType getImType() {
        return imType;
    }
}
