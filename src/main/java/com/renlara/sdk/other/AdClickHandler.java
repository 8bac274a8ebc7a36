/*
 * A lazily created single instance that opens the market details page for the package of the ad
 * that was clicked.
 */
package com.renlara.sdk.other;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app store page of the clicked ad's app.
 */
class AdClickHandler {
	private static AdClickHandler instance;

	static AdClickHandler getInstance() {
		if (instance == null)
			instance = new AdClickHandler();
		return instance;
	}

	void handleClick(Context context, AdInfo ad) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ad.appPackageName));
		// NEW_TASK is needed when the given context is not an Activity, because startActivity
		// throws without it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
