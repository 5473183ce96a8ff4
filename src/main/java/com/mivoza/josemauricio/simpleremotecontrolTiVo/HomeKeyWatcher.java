/*
 * Listens for the system broadcast sent when system dialogs close. It reports Home presses to a
 * RemoteCallback as onDone and Recent Apps presses as onFail. setListener must be called before
 * register, because it creates the receiver; without it, register and unregister do nothing.
 */
package com.mivoza.josemauricio.simpleremotecontrolTiVo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class HomeKeyWatcher {

	public HomeKeyWatcher( Context context ) {
		this.context = context;
		this.filter  = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	}

	public void register() {
		if (receiver != null) {
			context.registerReceiver(receiver, filter);
		}
	}

	class SystemDialogReceiver extends BroadcastReceiver {

		final String reasonExtra      = "reason";
		final String recentAppsValue  = "recentapps";
		final String homeKeyValue     = "homekey";
	 
		@Override
		public void onReceive(Context context, Intent intent) {
			String intentAction = intent.getAction();
			if ( intentAction.equals( Intent.ACTION_CLOSE_SYSTEM_DIALOGS) ) {
				String reason = intent.getStringExtra(reasonExtra);
				// Broadcasts with no reason extra, or with any other reason, are ignored.
				if ( reason != null && listener != null ) {
					if ( reason.equals( homeKeyValue ) ) {// Press on HOME button
						listener.onDone();
					}
					if ( reason.equals( recentAppsValue ) ) { // Press on RECENT APPS Button
						listener.onFail();
					}
 				}
			}
 		}
	}

	public void setListener( RemoteCallback listener ) {
		this.listener = listener;
		this.receiver = new SystemDialogReceiver();
	}

	/**
	 * If register was never called, Android throws IllegalArgumentException for the unregistered
	 * receiver.
	 */
	public void unregister() {
		if ( receiver != null ) {
			context.unregisterReceiver(receiver);
		}
	}

	private Context context;
	private IntentFilter filter;
	private RemoteCallback listener;
	private SystemDialogReceiver receiver;
	
}
