/*
 * Builds the popup's animations. The entry animation grows the popup from 80% to full size in 300
 * ms. The platform fade in and fade out animations are used when one ad changes into the next.
 */
package com.renlara.sdk.ui;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

/**
 * Animations of the ad popup: it grows in when shown, and its ads fade into each other.
 */
public class AnimationFactory {
	public static Animation createEntryAnimation() {
		// Both pivots are 0.5 relative to the view itself, so the popup grows from its centre and
		// not from its top-left corner.
		ScaleAnimation animation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(300L);
		return animation;
	}

	public static Animation createInAnimation(Context context) {
		return AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
	}

	public static Animation createOutAnimation(Context context) {
		return AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
	}
}
