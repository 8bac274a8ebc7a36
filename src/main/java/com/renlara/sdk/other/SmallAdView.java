/*
 * Lays out one ad slot. A ViewSwitcher taken from the popup is sized width x height dp, and a 40
 * dp button of the same width is placed below it by id. Clicks on both views go to the popup.
 * displayAd flips the switcher between a loading child and an image child.
 */
package com.renlara.sdk.other;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * The ad view for phones: the ad image (id 107) with a download button (id 108) under it. Both
 * count as ad clicks.
 */
class SmallAdView extends RelativeLayout {
	final AdPopupView popup;
	final ViewSwitcher switcher;

	SmallAdView(AdPopupView popup, Context context) {
		this(popup, context, 107, 108, 300, 250);
	}

	/**
	 * The button's BELOW rule finds the switcher through imageId, so the switcher's id must be set
	 * before the rule is used.
	 */
	SmallAdView(AdPopupView popup, Context context, int imageId, int buttonId, int width, int height) {
		super(context);
		this.popup = popup;
		// displayAd expects child 0 to be the loading view and child 1 to be an ImageView, because
		// it casts that child.
		switcher = popup.createViewSwitcher();
		switcher.setId(imageId);
		switcher.setOnClickListener(popup);
		LayoutParams switcherParams = new LayoutParams(DensityUtil.dipToPx(context, width),
				DensityUtil.dipToPx(context, height));
		switcher.setLayoutParams(switcherParams);
		addView(switcher);

		TextView button = new TextView(context);
		button.setId(buttonId);
		button.setText("立即下载");
		button.setTextColor(0xffffffff);
		button.setBackgroundColor(0xff2b8be6);
		button.setGravity(android.view.Gravity.CENTER);
		LayoutParams buttonParams = new LayoutParams(DensityUtil.dipToPx(context, width), DensityUtil.dipToPx(context, 40));
		buttonParams.addRule(BELOW, imageId);
		button.setLayoutParams(buttonParams);
		button.setOnClickListener(popup);
		addView(button);
	}

	/**
	 * Shows the slot's ad image, or the loading view while the slot is empty.
	 */
	void displayAd(int index) {
		// index must be a valid position in popup.ads, and a null entry means that slot has not
		// been filled yet.
		AdInfo ad = popup.ads.get(index);
		if (ad == null) {
			switcher.setDisplayedChild(0);
		} else {
			((ImageView) switcher.getChildAt(1)).setImageDrawable(ad.image);
			switcher.setDisplayedChild(1);
		}
	}
}
