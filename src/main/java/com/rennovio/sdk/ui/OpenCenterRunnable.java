/*
 * Runnable that calls openVTimeCenter on the manager when it is run.
 */
package com.rennovio.sdk.ui;

final class OpenCenterRunnable implements Runnable {
	final VTimeSDKManager owner;
	
	OpenCenterRunnable(VTimeSDKManager manager) {
		this.owner = manager;
	}

	@Override
	public final void run() {
		this.owner.openVTimeCenter();
	}
}
