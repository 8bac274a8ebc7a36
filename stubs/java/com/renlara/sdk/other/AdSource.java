/*
 * Stand-in for the ad network that serves the popup's ads (not rebuilt here): it hands out, in
 * order, the ads that the app or a test added to it, and null when it has none left.
 */
package com.renlara.sdk.other;

import java.util.LinkedList;

public class AdSource {
	private static final LinkedList<AdInfo> ads = new LinkedList<AdInfo>();

	public static synchronized void add(AdInfo ad) {
		ads.add(ad);
	}

	static synchronized AdInfo next() {
		return ads.poll();
	}
}
