/*
 * Refresh link handler that reloads the page WebActivity's web view is showing.
 */
package com.rennovio.sdk.ui;

import android.view.View;

final class WebReloadClickListener implements View.OnClickListener {
	final WebActivity activity;

	WebReloadClickListener(WebActivity webactivity) {
		activity = webactivity;
	}

	@Override
	public final void onClick(View view) {
		// The click does nothing while webView is null.
		if (activity.webView != null)
			activity.webView.reload();
	}
}
