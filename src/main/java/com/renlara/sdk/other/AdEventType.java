/*
 * The popup's reportable events, each with the numeric code that is sent, from screen open (1) to
 * screen closed (4).
 */
package com.renlara.sdk.other;

/**
 * The events the popup reports, with their codes.
 */
public enum AdEventType {
	AD_SCREEN_OPEN(1), AD_DISPLAY_START(2), AD_DISPLAY_END(3), AD_SCREEN_CLOSED(4);

	public final int code;

	AdEventType(int code) {
		this.code = code;
	}
}
