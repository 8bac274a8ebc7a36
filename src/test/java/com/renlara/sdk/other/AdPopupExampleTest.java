/*
 * Robolectric tests of the ad popup in AdPopupExampleActivity, fed three fake ads through AdSource
 * and observed through EventReporter.events. Rotation is driven by advancing the main looper with
 * idleFor. Reported durations are measured on the wall clock, so those tests sleep in real time.
 * Each test starts with the first ad shown and its opening events recorded.
 */
package com.renlara.sdk.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.renlara.sdk.example.AdPopupExampleActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdPopupExampleTest {
	private final AdInfo[] ads = new AdInfo[3];
	private ActivityController<AdPopupExampleActivity> controller;
	private AdPopupView popup;

	@Before
	public void start() {
		EventReporter.events.clear();
		// Drains AdSource so ads left by earlier tests cannot be shown.
		while (AdSource.next() != null)
			;
		for (int i = 0; i < 3; i++) {
			// Each ad gets its own ColorDrawable, differing in the low byte, so assertSame can
			// tell which ad is on display.
			ads[i] = new AdInfo("com.example.app" + i, "token" + i, 1, new ColorDrawable(0xff000000 + i));
			AdSource.add(ads[i]);
		}
		// As on a device, the popup's first turn runs before its window is attached.
		controller = Robolectric.buildActivity(AdPopupExampleActivity.class).create();
		// idle(0) runs only tasks already due, without moving the clock.
		idle(0);
		controller.start().resume().visible();
		// The popup is the first child of the activity's content frame.
		popup = (AdPopupView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private ImageView shownAd() {
		ViewSwitcher switcher = popup.findViewById(107);
		// An ad counts as shown only while the switcher displays child 1.
		assertEquals(1, switcher.getDisplayedChild());
		return (ImageView) switcher.getCurrentView();
	}

	private TrackingEvent lastEvent() {
		return EventReporter.events.get(EventReporter.events.size() - 1);
	}

	@Test
	public void rotatesThroughTheSlots() {
		// The first event is the display start of token0; opening the screen comes last.
		assertEquals(AdEventType.AD_DISPLAY_START.code, EventReporter.events.get(0).code.intValue());
		assertEquals("token0", EventReporter.events.get(0).adToken);
		assertEquals(AdEventType.AD_SCREEN_OPEN.code, lastEvent().code.intValue());
		assertSame(ads[0].image, shownAd().getDrawable());
		// The first ad is still shown at 14 s and replaced by 15 s, so one turn lies in between.
		idle(14000);
		assertSame(ads[0].image, shownAd().getDrawable());
		idle(1000);
		assertEquals(AdEventType.AD_DISPLAY_START.code, lastEvent().code.intValue());
		assertSame(ads[1].image, shownAd().getDrawable());
	}

	@Test
	public void adClickOpensItsAppAndMovesOnSoon() {
		// Clicking the ad opens its package's market page and cuts the turn short: the next ad is
		// up within 1 s.
		popup.findViewById(108).performClick();
		Intent opened = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals("market://details?id=com.example.app0", opened.getDataString());
		idle(1000);
		assertSame(ads[1].image, shownAd().getDrawable());
	}

	// The popup measures display time by the wall clock, so these tests let real time pass.
	@Test
	public void hiddenPopupWaitsWithTheTimeLeft() throws InterruptedException {
		// One real second passes while the popup is visible, leaving about 14 s of the turn.
		Thread.sleep(1000);
		popup.setVisibility(View.GONE);
		// While hidden, 30 s of looper time change nothing.
		idle(30000);
		assertSame(ads[0].image, shownAd().getDrawable());
		popup.setVisibility(View.VISIBLE);
		// Once visible again, the ad is still up at 13.5 s and replaced at 14 s: 1 s before plus
		// 14 s after makes the 15 s turn.
		idle(13500);
		assertSame(ads[0].image, shownAd().getDrawable());
		idle(500);
		assertSame(ads[1].image, shownAd().getDrawable());
	}

	@Test
	public void closeButtonFinishesAndDetachReportsDurations() throws InterruptedException {
		Thread.sleep(300);
		// The close button finishes the activity; destroying it then reports the display end and
		// the screen close as the last two events.
		popup.findViewById(113).performClick();
		assertTrue(controller.get().isFinishing());
		controller.pause().stop().destroy();
		TrackingEvent end = EventReporter.events.get(EventReporter.events.size() - 2);
		assertEquals(AdEventType.AD_DISPLAY_END.code, end.code.intValue());
		long duration = (Long) end.values.get("duration");
		// The popup was shown about 300 ms before closing, so the duration must be at least that
		// and well below 5 s.
		assertTrue(duration >= 300 && duration < 5000);
		assertEquals(AdEventType.AD_SCREEN_CLOSED.code, lastEvent().code.intValue());
	}

	@Test
	public void hiddenTimeIsNotReportedAsDisplayed() throws InterruptedException {
		Thread.sleep(300);
		popup.setVisibility(View.GONE);
		Thread.sleep(2000);
		popup.findViewById(113).performClick();
		controller.pause().stop().destroy();
		long duration = (Long) EventReporter.events.get(EventReporter.events.size() - 2).values.get("duration");
		// About 2.3 s pass in real time, but only the 300 ms while visible count, so the duration
		// stays under 2000.
		assertTrue(duration >= 300 && duration < 2000);
	}
}
