/*
 * Runnable that starts IndexActivity from the manager's activity and asks it to show the user
 * center.
 */
package com.rennovio.sdk.ui;

import android.content.Intent;

final class OpenUserCenterRunnable implements Runnable {
	final VTimeSDKManager owner;

	OpenUserCenterRunnable(VTimeSDKManager manager) {
		this.owner = manager;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(this.owner.activity, IndexActivity.class);
		// The "go" extra set to "usercenter" is the only difference from StartIndexRunnable's
		// plain launch.
		intent.putExtra("go", "usercenter");
		this.owner.activity.startActivity(intent);
	}
}
