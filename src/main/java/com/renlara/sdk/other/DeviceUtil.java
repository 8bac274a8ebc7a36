/*
 * Screen queries used to pick the ad view size and to read the screen width.
 */
package com.renlara.sdk.other;

import android.content.Context;

class DeviceUtil {
	/**
	 * Screens at least 600 dp wide on their short side (tablets) get the large ad view.
	 */
	static boolean useLargeView(Context context) {
		// The smallest width does not change when the device rotates, so a device keeps the same
		// ad view in both orientations.
		return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	static int getScreenWidth(Context context) {
		// This is the width in the current orientation, so it changes on rotation.
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
