/*
 * A mutable holder for one ad in the popup, read by the ad views and by the event reports.
 */
package com.renlara.sdk.other;

import android.graphics.drawable.Drawable;

/**
 * One ad of the popup: the app it promotes, its token for event reports, its billing mode, how
 * long it was shown, and the image the ad views show.
 */
public class AdInfo {
	public String appPackageName;
	public String adToken;
	/**
	 * A boxed Integer, so it may be null when no billing mode is known.
	 */
	public Integer adBillingMode;
	/**
	 * The constructor does not set this, so it stays 0 until other code records how long the ad
	 * was shown.
	 */
	public long displayDuration;
	public Drawable image;

	public AdInfo(String appPackageName, String adToken, Integer adBillingMode, Drawable image) {
		this.appPackageName = appPackageName;
		this.adToken = adToken;
		this.adBillingMode = adBillingMode;
		this.image = image;
	}
}
