/*
 * Stand-in for the ad network's event report (not rebuilt here): it records each event it is
 * handed, with its billing mode, instead of sending it.
 */
package com.renlara.sdk.other;

import android.content.Context;

import java.util.ArrayList;

public class EventReporter {
	public static final ArrayList<TrackingEvent> events = new ArrayList<TrackingEvent>();
	public static final ArrayList<Integer> billingModes = new ArrayList<Integer>();

	static synchronized void report(Context context, TrackingEvent event, int billingMode) {
		events.add(event);
		billingModes.add(billingMode);
	}
}
