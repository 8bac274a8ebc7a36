/*
 * Maps three broadcasts onto the popup. Screen off pauses its display timer, and user present (the
 * device unlocked) resumes it. The close action finishes the popup's activity, but only when one
 * is set. Every other action is ignored.
 */
package com.renlara.sdk.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Pauses the popup's display timer while the screen is off and closes the popup on request.
 */
class ScreenStateReceiver extends BroadcastReceiver {
	final AdPopupView popup;

	ScreenStateReceiver(AdPopupView popup) {
		this.popup = popup;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_SCREEN_OFF.equals(action))
			popup.pauseDisplayTimer();
		else if (Intent.ACTION_USER_PRESENT.equals(action))
			popup.resumeDisplayTimer();
		else if ("com.renlara.popup.action.close".equals(action) && popup.activity != null)
			popup.activity.finish();
	}
}
