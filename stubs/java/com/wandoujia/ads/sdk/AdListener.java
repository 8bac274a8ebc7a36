/*
 * Stand-in for the ad SDK's listener type (the ad service is not rebuilt here).
 */
package com.wandoujia.ads.sdk;

public interface AdListener {
	void onAdReady();

	void onAdPresent();

	void onAdDismiss();

	void onLoadFailure();
}
