/*
 * Turns screen-on, screen-off and user-present broadcasts into calls on one
 * ScreenStateManager.ScreenListener. The constructor builds the filter, and register and
 * unregister attach and detach the receiver on the given context. The listener is read on each
 * broadcast, so it can be set or replaced at any time.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 屏幕监听类
 */
public class ScreenStateMonitor {
	private Context context;

	private IntentFilter intentFilter = null;

	private ScreenStateManager.ScreenListener screenStateListener = null;

	public ScreenStateMonitor(Context context) {
		this.context = context;
		intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(Intent.ACTION_USER_PRESENT);
	}

	public void setScreenStateListener(ScreenStateManager.ScreenListener screenStateListener) {
		this.screenStateListener = screenStateListener;
	}

	private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// With no listener set, every broadcast is ignored.
			if (Intent.ACTION_SCREEN_ON.equals(action)) {
				if (screenStateListener != null)
					screenStateListener.onScreenOn();
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				if (screenStateListener != null)
					screenStateListener.onScreenOff();
			} else if (Intent.ACTION_USER_PRESENT.equals(action)) {
				if (screenStateListener != null)
					screenStateListener.userPresent();
			}
		}
	};


	public void register() {
		// Exceptions are printed and swallowed here and in unregister, for example when
		// unregistering a receiver that was never registered.
		try {
			if(context != null) {
				context.registerReceiver(screenReceiver, intentFilter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void unregister() {

		try {
			if(context != null) context.unregisterReceiver(screenReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
