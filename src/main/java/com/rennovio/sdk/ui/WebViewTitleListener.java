/*
 * Shows each page title that VTimeWebView reports in WebActivity's titleText when that view
 * exists; data changes are ignored.
 */
package com.rennovio.sdk.ui;

final class WebViewTitleListener implements VTimeWebView.WebViewListener {
	final WebActivity activity;

	WebViewTitleListener(WebActivity webactivity) {
		activity = webactivity;
	}

	@Override
	public final void onDataChanged() {
	}

	@Override
	public final void onMessage(String s) {
		if (activity.titleText != null)
			activity.titleText.setText(s);
	}
}
