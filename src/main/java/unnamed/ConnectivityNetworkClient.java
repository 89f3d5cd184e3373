/*
 * onStart registers a connectivity broadcast receiver and onStop unregisters it. The last known
 * state is kept so that only real changes reach the listener. The isRegistered flag makes a
 * repeated onStart or onStop a no-op, and onDestroy does nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bumptech.glide.manager.ConnectivityMonitor;

/**
 * While started, follows the connectivity broadcasts and tells the listener each time the device
 * goes on or off line.
 */
public class ConnectivityNetworkClient implements ConnectivityMonitor {
    private final Context context;
    private final ConnectivityListener listener;
    private boolean isConnected;
    private boolean isRegistered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver compares each broadcast with the cached state, so a broadcast that
            // repeats the current state is not reported.
            boolean wasConnected = isConnected;
            isConnected = isConnected(context);
            if (wasConnected != isConnected) {
                listener.onConnectivityChanged(isConnected);
            }
        }
    };

    public ConnectivityNetworkClient(Context context, ConnectivityListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void onStart() {
        if (!isRegistered) {
            // Reading the state before registering gives the receiver a baseline. Without it, a
            // first broadcast saying connected would be reported as a change from the false
            // default.
            isConnected = isConnected(context);
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            isRegistered = true;
        }
    }

    @Override
    public void onStop() {
        if (isRegistered) {
            context.unregisterReceiver(receiver);
            isRegistered = false;
        }
    }

    @Override
    public void onDestroy() {
    }
}
