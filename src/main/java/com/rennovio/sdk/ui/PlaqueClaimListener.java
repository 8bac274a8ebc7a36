/*
 * Claim button of the plaque dialog. It closes the dialog if it is showing, then hands the prize
 * to the manager's jump-URL handling.
 */
package com.rennovio.sdk.ui;

import android.app.Activity;
import android.view.View;

final class PlaqueClaimListener implements View.OnClickListener {
	private final Activity activity;
	final TablePlaqueDialog dialog;
	private final JsonDataMap prize;

	PlaqueClaimListener(TablePlaqueDialog dialog, Activity activity, JsonDataMap prize) {
		this.dialog = dialog;
		this.activity = activity;
		this.prize = prize;
	}

	@Override
	public final void onClick(View v) {
		// The dialog is dismissed before the jump, so it doesn't stay over whatever handleJumpUrl
		// opens.
		if (this.dialog.dialog != null && this.dialog.dialog.isShowing()) {
			this.dialog.dialog.dismiss();
		}	
		VTimeSDKManager.getIntence(this.activity).handleJumpUrl(this.prize);
	}

}
