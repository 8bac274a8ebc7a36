/*
 * Click handler in UserActivity that starts MsgActivity, using the activity itself as the Intent's
 * context.
 */
package com.rennovio.sdk.ui;

import android.content.Intent;
import android.view.View;

final class MsgClickListener implements View.OnClickListener {
	final UserActivity activity;
	
	MsgClickListener(UserActivity userActivity) {
		this.activity = userActivity;
	}

	@Override
	public final void onClick(View clickedView) {
		this.activity.startActivity(new Intent(this.activity, MsgActivity.class));
	}
}
