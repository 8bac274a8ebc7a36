/*
 * Main-thread handler that copies the current DownBean's sizes and speed into the progress bar and
 * speed label, then shows the buffered message text.
 */
package com.welrerio.ge.down;

import android.os.Handler;
import android.os.Message;

/**
 * On UPDATE_DOWN_MESS shows the download's progress, the message text and the speed.
 */
class MainHandler extends Handler {
	final MainActivity activity;

	MainHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages with any other code are ignored.
		if (msg.what != activity.UPDATE_DOWN_MESS)
			return;
		synchronized (activity.sb) {
			if (activity.downBean != null) {
				// Max and progress come from one bean read under the sb lock, so both always
				// describe the same download.
				activity.pb_downloadbar.setMax((int) activity.downBean.getTotalSize());
				activity.pb_downloadbar.setProgress((int) activity.downBean.getDownSize());
				activity.tv_downSpeed.setText(MainActivity.round(activity.downBean.getSpeed()) + "/s");
			}
			activity.tv_down_mess.setText(activity.sb.toString());
		}
	}
}
