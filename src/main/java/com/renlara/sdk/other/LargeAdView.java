/*
 * The tablet form of SmallAdView: the same layout at 480x400 dp, under its own view ids.
 */
package com.renlara.sdk.other;

import android.content.Context;

/**
 * The ad view for tablets: a larger ad image (id 110) with its download button (id 111).
 */
class LargeAdView extends SmallAdView {
	LargeAdView(AdPopupView popup, Context context) {
		super(popup, context, 110, 111, 480, 400);
	}
}
