package com.rennovio.sdk.ui;

import android.content.Intent;

import java.util.HashMap;

final class OpenPrizeDetailRunnable implements Runnable {
	final VTimeSDKManager owner;
	private final HashMap params;

	OpenPrizeDetailRunnable(VTimeSDKManager manager, HashMap hashMap) {
		this.owner = manager;
		this.params = hashMap;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(this.owner.activity, PrizeDetailActivity.class);
		intent.putExtra("prizeid", (String)this.params.get("objid"));
		this.owner.activity.startActivity(intent);
	}
}
