/*
 * Click handler that closes UserActivity by finishing it without setting a result.
 */
package com.rennovio.sdk.ui;

import android.view.View;

final class UserCloseListener implements View.OnClickListener {
	final UserActivity activity;
	
	UserCloseListener(UserActivity userActivity) {
		this.activity = userActivity;
	}

	@Override
	public final void onClick(View clickedView) {
		this.activity.finish();
	}
}
