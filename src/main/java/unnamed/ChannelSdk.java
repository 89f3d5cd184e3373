package unnamed;

import android.app.Application;

/**
 * Entry of the channel statistics: it keeps the channel and whether the user agreed to the
 * privacy terms (without consent it only pre-initializes), and sends nothing.
 */
public final class ChannelSdk {
    static String channel;
    static boolean agreed;

    private ChannelSdk() {
    }

    public static void init(Application app, String appChannel, boolean privacyAgreed) {
        channel = appChannel;
        agreed = privacyAgreed;
    }
}
