/*
 * Runs on the looper of the thread that creates it, which is AdGallery's constructing thread, and
 * it ignores every message code except 1.
 */
package com.rennovio.sdk.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Moves the gallery on by one item for each message 1 that RefreshTask sends from its timer.
 */
final class AdGalleryHandler extends Handler {
	final AdGallery gallery;

	AdGalleryHandler(AdGallery gallery) {
		super();
		this.gallery = gallery;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1)
			this.gallery.scrollToNext();
	}
}
