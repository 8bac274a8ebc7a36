/*
 * Stand-in for the ad SDK's entry point (the ad service is not rebuilt here): init keeps the app's
 * keys, preLoad answers onAdReady on the main thread, and the app wall's update count is what a
 * caller set for it (0 when none).
 */
package com.wandoujia.ads.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wandoujia.ads.sdk.loader.Fetcher;

import java.util.HashMap;

public class Ads {
	public static String appId;
	public static final HashMap<String, Integer> updateCounts = new HashMap<String, Integer>();

	public static void init(Context context, String appId, String secretKey) {
		if (appId == null || secretKey == null)
			throw new IllegalArgumentException("app id and secret key are needed");
		Ads.appId = appId;
	}

	public static void preLoad(Context context, Fetcher.AdFormat format, String type, String tag,
			final AdListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdReady();
			}
		});
	}

	public static int getUpdateAdCount(String type) {
		Integer count = updateCounts.get(type);
		return count == null ? 0 : count;
	}
}
