package unnamed;

import android.app.Application;

/**
 * Keeps the channel the app was installed from, read at start.
 */
public final class ChannelManager {
    private static final ChannelManager INSTANCE = new ChannelManager();
    String channel;

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        channel = BaseApi.getAppChannelValue();
    }
}
