/*
 * Back link handler that moves the web view one page back in its history.
 */
package com.rennovio.sdk.ui;

import android.view.View;

final class WebBackClickListener implements View.OnClickListener {
	final WebActivity activity;

	WebBackClickListener(WebActivity webactivity) {
		activity = webactivity;
	}

	@Override
	public final void onClick(View view) {
		// With no history, the click does nothing.
		if (activity.webView != null && activity.webView.canGoBack())
			activity.webView.goBack();
	}
}
