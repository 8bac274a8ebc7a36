/*
 * Keys each message by the hashCode of a task name, so posting, cancelling and dispatch all agree
 * on which messages belong to a task. The arguments travel as the message object.
 */
package com.renlara.sdk.other;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the popup's named tasks on the main thread. The only task is the rotation,
 * "com.renlara.popup.task", whose argument is the slot shown now: it moves currentIndex on to the
 * next of the three slots (or stays on a slot that has not been filled yet, as slot 0 before the
 * first turn), fills that slot from the ad source when it is empty, shows it, and lets
 * resumeDisplayTimer() post the next turn after the auto-close delay.
 */
class TaskScheduler extends Handler {
	private static final String ROTATION = "com.renlara.popup.task";
	final AdPopupView popup;

	TaskScheduler(AdPopupView popup) {
		// Bound to the main looper, so the rotation touches views on the UI thread whichever
		// thread posts it.
		super(Looper.getMainLooper());
		this.popup = popup;
	}

	void post(String name, Object[] args) {
		postDelayed(0, name, args);
	}

	void postDelayed(long delay, String name, Object[] args) {
		sendMessageDelayed(obtainMessage(name.hashCode(), args), delay);
	}

	/**
	 * All pending messages of a name share one what value, so this removes every queued turn of
	 * that name, not just the next one.
	 */
	void cancel(String[] names) {
		for (String name : names)
			removeMessages(name.hashCode());
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != ROTATION.hashCode())
			return;
		// Example with three slots: if slot 2 is filled, the index becomes (2+1)%3 = 0. If slot 2
		// is still empty, the index stays 2 and the slot is filled there.
		int index = ((Integer) ((Object[]) msg.obj)[0]).intValue();
		if (popup.ads.get(index) != null)
			index = (index + 1) % popup.ads.size();
		if (popup.ads.get(index) == null)
			popup.ads.set(index, AdSource.next());
		popup.currentIndex = index;
		popup.showAd(index);
		// The flag is cleared only after an ad has been shown, so it applies to a single turn.
		popup.immediateRefresh = false;
		popup.resumeDisplayTimer();
	}
}
