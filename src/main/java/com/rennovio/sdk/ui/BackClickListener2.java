package com.rennovio.sdk.ui;

import android.view.View;

final class BackClickListener2 implements View.OnClickListener {
	final WebActivity activity;

	BackClickListener2(WebActivity webactivity) {
		activity = webactivity;
	}

	@Override
	public final void onClick(View view) {
		// With no history, the click does nothing.
		if (activity.webView != null && activity.webView.canGoBack())
			activity.webView.goBack();
	}
}
