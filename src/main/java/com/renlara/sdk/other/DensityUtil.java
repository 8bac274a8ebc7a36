/*
 * Converts dp to pixels, rounded to the nearest pixel: at density 1.5, 3 dp gives 4.5 + 0.5 = 5.0,
 * which is 5 px.
 */
package com.renlara.sdk.other;

import android.content.Context;

class DensityUtil {
	static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
