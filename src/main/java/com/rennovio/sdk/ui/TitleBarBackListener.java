/*
 * Back button handler for TitleBar2 that finishes the hosting activity.
 */
package com.rennovio.sdk.ui;

import android.app.Activity;
import android.view.View;

final class TitleBarBackListener implements View.OnClickListener {
	final TitleBar2 titleBar;
	
	TitleBarBackListener(TitleBar2 titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public final void onClick(View clickedView) {
		// If the title bar's context is not an Activity, the click does nothing.
		if (this.titleBar.getContext() instanceof Activity) {
			((Activity)this.titleBar.getContext()).finish();
		}
	}
}
