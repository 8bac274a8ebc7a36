/*
 * Opens ValidatePhoneActivity from UserActivity with request code 1, so its result returns to
 * UserActivity under that code.
 */
package com.rennovio.sdk.ui;

import android.content.Intent;
import android.view.View;

final class BindPhoneClickListener implements View.OnClickListener {
	final UserActivity activity;
	
	BindPhoneClickListener(UserActivity userActivity) {
		this.activity = userActivity;
	}

	@Override
	public final void onClick(View clickedView) {
		this.activity.startActivityForResult(new Intent(this.activity, ValidatePhoneActivity.class), 1);
	}
}
