package com.rennovio.sdk.ui;

final class OpenCenterRunnable implements Runnable {
	final VTimeSDKManager owner;
	
	OpenCenterRunnable(VTimeSDKManager openCenterRunnable) {
		this.owner = openCenterRunnable;
	}

	@Override
	public final void run() {
		this.owner.openVTimeCenter();
	}
}
