package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class NetworkClientFactory {

    public NetworkClient createNetworkClient(Context context, NetworkClient.Callback callback) {
        // Without ACCESS_NETWORK_STATE, an OfflineNetworkClient is returned and the callback is
        // not used.
        boolean permissionGranted = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
        return permissionGranted ? new ConnectivityNetworkClient(context, callback) : new OfflineNetworkClient();
    }
}
