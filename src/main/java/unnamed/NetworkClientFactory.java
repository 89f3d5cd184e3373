/*
 * Chooses a connectivity monitor by permission. With ACCESS_NETWORK_STATE granted it builds a
 * ConnectivityNetworkClient that reports to the callback; otherwise it builds an
 * OfflineNetworkClient, which is given no callback.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bumptech.glide.manager.ConnectivityMonitor;

public class NetworkClientFactory {

    public ConnectivityMonitor createNetworkClient(Context context, ConnectivityMonitor.ConnectivityListener callback) {
        boolean permissionGranted = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
        return permissionGranted ? new ConnectivityNetworkClient(context, callback) : new OfflineNetworkClient();
    }
}
