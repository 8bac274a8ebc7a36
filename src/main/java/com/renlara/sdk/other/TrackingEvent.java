/*
 * One report. The code and token are fixed when the event is made, while put adds extra values and
 * a later put replaces an earlier one under the same key.
 */
package com.renlara.sdk.other;

import java.util.HashMap;

/**
 * One event to report: its code, the ad's token (null for screen events) and extra values.
 */
public class TrackingEvent {
	public final Integer code;
	public final String adToken;
	public final HashMap<String, Object> values = new HashMap<String, Object>();

	public TrackingEvent(Integer code) {
		// Screen events concern no single ad, so they carry a null token.
		this(code, null);
	}

	public TrackingEvent(Integer code, String adToken) {
		this.code = code;
		this.adToken = adToken;
	}

	public void put(String key, Object value) {
		values.put(key, value);
	}
}
