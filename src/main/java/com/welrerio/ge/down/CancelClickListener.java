/*
 * Button handler that asks the bound service to cancel activity.downBean. It does nothing before
 * the service is connected or before a download was started.
 */
package com.welrerio.ge.down;

import android.view.View;

/**
 * Cancels the download the screen started last.
 */
class CancelClickListener implements View.OnClickListener {
	final MainActivity activity;

	CancelClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.downService != null && activity.downBean != null)
			activity.downService.cancel(activity.downBean);
	}
}
