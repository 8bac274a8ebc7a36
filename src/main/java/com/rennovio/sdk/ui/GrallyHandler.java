package com.rennovio.sdk.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Moves the gallery on by one item for each message 1 that RefreshTask sends from its timer.
 */
final class GrallyHandler extends Handler {
	final ADGrally grally;

	GrallyHandler(ADGrally grally) {
		super();
		this.grally = grally;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1)
			this.grally.scrollToNext();
	}
}
