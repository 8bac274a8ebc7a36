/*
 * Robolectric tests that start the HamsterMania activity against the test Sdk server and check the
 * static calls the game makes into it. Each call is checked by a visible effect: a printed line, a
 * dialog, a started activity or a toast. Because these effects arrive asynchronously, the tests
 * wait for them with Sdk.await. start() calls Sdk.server(), signs out, builds the activity and
 * waits until a sign-in has completed.
 */
package cn.renmezo.hamstermania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.FrameLayout;

import com.rennovio.sdk.ui.IndexActivity;
import com.rennovio.sdk.ui.Sdk;
import com.wandoujia.ads.sdk.Ads;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HamsterManiaTest {
	private HamsterMania game;

	@Before
	public void start() throws Exception {
		Sdk.server();
		Sdk.signOut();
		game = Robolectric.buildActivity(HamsterMania.class).setup().get();
		// Sign-in completes after setup returns, so without this wait the tests would race it.
		Sdk.await(Sdk::signedIn);
	}

	@Test
	public void startsWithGlViewAndSdks() throws Exception {
		FrameLayout content = game.findViewById(android.R.id.content);
		Cocos2dxGLSurfaceView view = (Cocos2dxGLSurfaceView) content.getChildAt(0);
		// Checks the config array the GL view, the first child of the content frame, was built
		// with.
		assertArrayEquals(new int[] { 5, 6, 5, 0, 16, 8 }, view.eglConfig);
		assertEquals("YOUR_ADS_APP_ID", Ads.appId);
		assertEquals("YOUR_MM_APP_ID", Purchase.getInstance().appId);
		// The session's userid must resolve to a user the server knows.
		assertNotNull(Sdk.server().user(Sdk.session("userid")));
	}

	@Test
	public void orderIsAnsweredUnpaidAndReachesTheGame() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The game answers through printed lines, so stdout is captured. Autoflush makes each line
		// visible to the await at once.
		System.setOut(new PrintStream(printed, true));
		try {
			// Counting before the call lets the test read exactly the order this call adds,
			// whatever earlier tests left.
			int before = Purchase.getInstance().orders.size();
			HamsterMania.printout("30000800000101");
			// The wait is on the print, because the purchase answer arrives asynchronously.
			Sdk.await(() -> printed.toString().contains("printtest"));
			assertEquals("30000800000101 x1", Purchase.getInstance().orders.get(before));
		} finally {
			// Restored in finally so a failed wait does not leave stdout captured for later tests.
			System.setOut(out);
		}
		// The order comes back unpaid, and the user is told by a toast.
		assertTrue(printed.toString().contains("paysuccess isfalse"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("订购未完成"));
	}

	@Test
	public void pauseAndFullScreenAdsAreShown() throws Exception {
		HamsterMania.createpauseadView();
		Sdk.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog first = ShadowDialog.getLatestDialog();
		// Dismissing the first dialog makes the second await pass only on a new dialog.
		first.dismiss();
		HamsterMania.createfullscreenadview();
		Sdk.await(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void opensRewardsCenter() throws Exception {
		HamsterMania.openvtimecenter();
		Sdk.await(() -> shadowOf(game).peekNextStartedActivity() != null);
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(IndexActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void rewardPlaqueIsShown() throws Exception {
		HamsterMania.requestRewardData();
		Sdk.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(android.R.id.content));
	}

	@Test
	public void failedPurchaseInitStillHandlesRequests() throws Exception {
		// A first start, with no handler left by an earlier one.
		Field handler = HamsterMania.class.getDeclaredField("mHandler");
		// Reflection is needed because the field is private and static. Setting it to null
		// imitates the first start the comment above describes.
		handler.setAccessible(true);
		handler.set(null, null);
		// Switched off again in finally, so later tests get a working Purchase init.
		Purchase.getInstance().setInitFailsForTest(true);
		try {
			Robolectric.buildActivity(HamsterMania.class).setup();
		} finally {
			Purchase.getInstance().setInitFailsForTest(false);
		}
		HamsterMania.openvtimecenter();
		// The wait polls game, the activity built in start(), for the center's intent.
		Sdk.await(() -> shadowOf(game).peekNextStartedActivity() != null);
	}

	@Test
	public void orderSwitchTurnsPayStateOff() {
		// A single switch call must leave the pay state off.
		HamsterMania.orderswitch();
		assertFalse(HamsterMania.orderstate());
	}
}
