package com.rennovio.sdk.ui;

import android.content.Intent;
import android.view.View;

final class ValidatePhoneClickListener2 implements View.OnClickListener {
	final UserActivity activity;
	
	ValidatePhoneClickListener2(UserActivity userActivity) {
		this.activity = userActivity;
	}

	@Override
	public final void onClick(View clickedView) {
		this.activity.startActivityForResult(new Intent(this.activity, ValidatePhoneActivity.class), 1);
	}
}
