/*
 * Stand-in for the ad SDK's interstitial (the ad service is not rebuilt here): load answers
 * onAdReady on the main thread, show puts up a plain dialog naming the ad's tag, and closing that
 * dialog answers onAdDismiss.
 */
package com.wandoujia.ads.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Context context;
	private final String tag;
	private AdListener listener;

	public InterstitialAd(Context context, String tag) {
		this.context = context;
		this.tag = tag;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void load() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onAdReady();
			}
		});
	}

	public void show() {
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle("Ad").setMessage(tag)
				.setPositiveButton("Close", null).create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (listener != null)
					listener.onAdDismiss();
			}
		});
		dialog.show();
		if (listener != null)
			listener.onAdPresent();
	}
}
