/*
 * A Gallery that moves one item on a timer and one item per fling. A Timer thread runs
 * RefreshTask, which sends message 1 to AdGalleryHandler. The handler calls scrollToNext on the
 * thread that built the gallery. Starting and stopping must come in pairs, because only
 * stopAutoScroll drops the timer and its tasks.
 */
package com.rennovio.sdk.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

import java.util.Timer;

class AdGallery extends Gallery {
	/**
	 * Created in the field initializer with the looper of the constructing thread, so the gallery
	 * must be built on the UI thread for the scrolls to run there.
	 */
	Handler handler = new AdGalleryHandler(this);
	private Timer autoTimer;
	/**
	 * When false, startAutoScroll adds no task, but a task that is already running keeps going
	 * until stopAutoScroll is called.
	 */
	private boolean autoScroll = true;

	public AdGallery(Context context) {
		super(context);
	}

	public AdGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Moves to the next item as a right key press would
	void scrollToNext() {
		// Goes through Gallery's own key handling, so the move gets the usual selection change and
		// animation.
		onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
	}

	/**
	 * Fires every 4 s after a 4 s delay. Each call adds another task to the same timer, so call
	 * stopAutoScroll first.
	 */
	public final void startAutoScroll() {
		if (autoScroll) {
			if (autoTimer == null) {
				autoTimer = new Timer();
			}
			autoTimer.schedule(new RefreshTask(this), 4000L, 4000L);
		}
	}

	public final void setAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;
	}

	/**
	 * A cancelled Timer cannot schedule again, so it is dropped and the next start creates a new
	 * one. Pending what=1 messages are removed too.
	 */
	public final void stopAutoScroll() {
		if (autoTimer != null) {
			autoTimer.cancel();
			autoTimer = null;
		}
		if (handler != null) {
			handler.removeMessages(1);
		}
	}

	/**
	 * Direction comes only from the x positions, so a fling moves exactly one item whatever its
	 * speed. Returning true consumes it.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// 滑动时手动控制滚动的顺序
		float x1 = e1.getX();
		float x2 = e2.getX();
		// A drag to the right (x2 greater than x1) brings the previous item, like a left key
		// press, and any other drag brings the next item.
		if (x2 > x1) {
			onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		} else {
			onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		}
		return true;
	}
}
