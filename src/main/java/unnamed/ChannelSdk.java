package unnamed;

import android.app.Application;

/**
 * Entry of the channel statistics SDK. The SDK is not served, so this stands in for it: it keeps
 * the channel and whether the user agreed to the privacy terms (without consent the SDK only
 * pre-initializes), and sends nothing.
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
