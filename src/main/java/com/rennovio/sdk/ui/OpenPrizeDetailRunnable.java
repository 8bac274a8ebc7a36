/*
 * Runnable that opens PrizeDetailActivity from the manager's activity. It passes along the prize
 * id taken from the request parameters it was given.
 */
package com.rennovio.sdk.ui;

import android.content.Intent;

import java.util.HashMap;

final class OpenPrizeDetailRunnable implements Runnable {
	final VTimeSDKManager owner;
	private final HashMap<String, String> params;

	OpenPrizeDetailRunnable(VTimeSDKManager manager, HashMap<String, String> params) {
		this.owner = manager;
		this.params = params;
	}

	@Override
	public final void run() {
		Intent intent = new Intent(this.owner.activity, PrizeDetailActivity.class);
		// The "objid" parameter is forwarded under the extra name "prizeid". If the key is
		// missing, the extra is null.
		intent.putExtra("prizeid", this.params.get("objid"));
		this.owner.activity.startActivity(intent);
	}
}
