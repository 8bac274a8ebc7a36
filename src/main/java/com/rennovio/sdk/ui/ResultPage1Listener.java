/*
 * Close handler for UserActivity. It returns to the caller with result code 11 and a "page" extra
 * of 1, then finishes.
 */
package com.rennovio.sdk.ui;

import android.content.Intent;
import android.view.View;

final class ResultPage1Listener implements View.OnClickListener {
	final UserActivity owner;
	ResultPage1Listener(UserActivity userActivity) {
		super();
		this.owner = userActivity;
	}
	
	@Override
	public final void onClick(View clickedView) {
		Intent intent = new Intent();
		intent.putExtra("page", 1);
		// The result is set before finish(), so the caller receives it in onActivityResult.
		this.owner.setResult(11, intent);
		this.owner.finish();
	}
}
