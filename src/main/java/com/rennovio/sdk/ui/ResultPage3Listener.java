/*
 * Same as ResultPage1Listener, but it reports page 3 with result code 11, then finishes
 * UserActivity.
 */
package com.rennovio.sdk.ui;

import android.content.Intent;
import android.view.View;

final class ResultPage3Listener implements View.OnClickListener {
	final UserActivity owner;
	
	ResultPage3Listener(UserActivity userActivity) {
		this.owner = userActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("page", 3);
		this.owner.setResult(11, intent);
		this.owner.finish();
	}
}
