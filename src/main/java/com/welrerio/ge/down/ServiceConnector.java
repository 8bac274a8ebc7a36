/*
 * Binding callback that stores the service taken from DownBinder in activity.downService and then
 * registers the screen's listener. On disconnect it clears the reference, so the click handlers do
 * nothing until the service is bound again.
 */
package com.welrerio.ge.down;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.welrerio.ge.service.DownService;

/**
 * Keeps the bound service in the screen and starts listening to it.
 */
class ServiceConnector implements ServiceConnection {
	final MainActivity activity;

	ServiceConnector(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The cast holds because DownService.onBind returns a local DownBinder, which is passed
		// through as is within one process.
		activity.downService = ((DownService.DownBinder) service).getService();
		activity.setDownListener();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.downService = null;
	}
}
