/*
 * Asks VTimeSDKManager to close the activity that hosts the title view. The view's context must be
 * an Activity, or both casts throw.
 */
package com.rennovio.sdk.ui;

import android.app.Activity;
import android.view.View;

final class CloseCenterListener implements View.OnClickListener {
	final VTimeIndexTitleView titleView;
	
	CloseCenterListener(VTimeIndexTitleView titleView) {
		this.titleView = titleView;
	}

	@Override
	public final void onClick(View clickedView) {
		VTimeSDKManager.getIntence((Activity)this.titleView.getContext()).closeActivity((Activity)this.titleView.getContext());
	}
}
