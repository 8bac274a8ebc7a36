/*
 * Builds button backgrounds that switch between two asset images when pressed.
 */
package com.renlara.sdk.other;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;

class ImageDrawableFactory {
	/**
	 * Shows the pressed asset while pressed and the normal asset otherwise.
	 */
	static StateListDrawable createStateDrawable(Context context, String pressed, String normal) {
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_pressed }, AssetDrawableLoader.load(context, pressed));
		// An empty state set matches every state, and StateListDrawable uses the first entry that
		// matches, so this entry must come after the pressed one. Either image may be null when
		// its asset fails to load.
		drawable.addState(new int[0], AssetDrawableLoader.load(context, normal));
		return drawable;
	}
}
