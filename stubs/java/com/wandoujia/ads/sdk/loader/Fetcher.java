/*
 * Stand-in for the ad SDK's ad formats (the ad service is not rebuilt here).
 */
package com.wandoujia.ads.sdk.loader;

public class Fetcher {
	public enum AdFormat {
		appwall, interstitial
	}
}
