/*
 * Runnable that starts IndexActivity from the manager's activity with no extras.
 */
package com.rennovio.sdk.ui;

import android.content.Intent;

final class StartIndexRunnable implements Runnable {
	final VTimeSDKManager manager;

	StartIndexRunnable(VTimeSDKManager manager) {
		this.manager = manager;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(this.manager.activity, IndexActivity.class);
		this.manager.activity.startActivity(intent);
	}
}
