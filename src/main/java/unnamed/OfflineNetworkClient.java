package unnamed;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * Used without the permission to read the network state: it follows nothing and tells nothing.
 */
public class OfflineNetworkClient implements ConnectivityMonitor {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
