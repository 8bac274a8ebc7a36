/*
 * Shows purchase results as a long toast: a BILLING_FINISH message carries the text in its obj as
 * a String, and any other message code is ignored.
 */
package com.aspire.demo24;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows the player the purchase result it is handed.
 */
public class IAPHandler extends Handler {
	public static final int BILLING_FINISH = 10001;
	private final Activity context;

	public IAPHandler(Activity activity) {
		this.context = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == BILLING_FINISH)
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
	}
}
