/*
 * Robolectric tests of PrizeDetailActivity, opened the way a reward's jump link opens it. A
 * JsonDataMap with a jumpurl goes to VTimeSDKManager.handleJumpUrl, and the intent that starts is
 * built into the activity, which loads the prize from the test server. exchangeWith sets the
 * user's verification flag and coin balance in UserSession before pressing the exchange button, so
 * one helper drives all three exchange outcomes.
 */
package com.rennovio.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLEncoder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PrizeDetailTest {
	private Activity game;
	private ActivityController<PrizeDetailActivity> controller;
	private PrizeDetailActivity detail;

	@Before
	public void start() throws Exception {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		Sdk.register(game);
	}

	/** Opens the detail as a reward's jump link does. */
	private void open(String prizeid) throws Exception {
		JsonDataMap reward = new JsonDataMap(new JSONObject().put("jumpurl",
				"http://track.sdkservice.example/jump?type=sdkcenter&target=sdk_detail&objid=" + prizeid));
		VTimeSDKManager.getIntence(game).handleJumpUrl(reward);
		controller = Robolectric.buildActivity(PrizeDetailActivity.class, shadowOf(game).getNextStartedActivity()).setup();
		detail = controller.get();
		// Loading either fills prizeInfo or finishes the screen, so the same wait serves the
		// failure test.
		Sdk.await(() -> detail.prizeInfo != null || detail.isFinishing());
	}

	private View root() {
		// Texts are searched from the decor view, so the whole window is covered.
		return detail.getWindow().getDecorView();
	}

	private AlertDialog exchangeWith(String isverified, String vmoney) throws Exception {
		UserSession.getInstance().userInfo.putValue("isverified", isverified);
		UserSession.getInstance().userInfo.putValue("vmoney", vmoney);
		open("p1");
		Sdk.click(root(), "立即兑换");
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void showsThePrizeWithItsTabs() throws Exception {
		open("p1");
		assertEquals(2, detail.prizeImages.length);
		assertNotNull(detail.imageView.getDrawable());
		assertNotNull(Sdk.findText(root(), "剩余 10 件"));
		assertNotNull(Sdk.findText(root(), " 1 人已兑换"));
		assertNotNull(Sdk.findText(root(), "奖品1的介绍"));
		Sdk.click(root(), "兑换规则");
		assertEquals(View.VISIBLE, Sdk.findText(root(), "每人限兑一次").getVisibility());
		Sdk.click(root(), "兑换记录");
		TextView masked = Sdk.findText(root(), "138XXXX0001");
		// Two getParent calls climb from the masked number to the history list; row 1 is its last
		// row.
		LinearLayout history = (LinearLayout) masked.getParent().getParent();
		assertEquals(View.VISIBLE, history.getVisibility());
		LinearLayout lastRow = (LinearLayout) history.getChildAt(1);
		assertEquals("137XXXX0003", ((TextView) lastRow.getChildAt(0)).getText().toString());
		assertEquals("", ((TextView) lastRow.getChildAt(1)).getText().toString());
	}

	@Test
	public void shortHistoryEntriesAreMaskedToo() throws Exception {
		// Built without an intent, from a prizeDetail set directly in UserSession, with no images
		// and a two-entry history.
		UserSession.getInstance().prizeDetail = new JsonDataMap(
				new JSONObject().put("prizeimages", "").put("history", "13800,12"));
		detail = Robolectric.buildActivity(PrizeDetailActivity.class).setup().get();
		// Short entries are masked too: "13800" shows as "138XXXX" and "12" as "12XXXX".
		assertNotNull(Sdk.findText(root(), "138XXXX"));
		assertNotNull(Sdk.findText(root(), "12XXXX"));
	}

	@Test
	public void failedLoadClosesTheScreen() throws Exception {
		// An unknown prize id makes the load fail, and the screen closes.
		open("nope");
		assertTrue(detail.isFinishing());
	}

	@Test
	public void unverifiedUserIsSentToBindThePhone() throws Exception {
		AlertDialog dialog = exchangeWith("0", "500");
		assertEquals("绑定手机才能拿奖品哦！", shadowOf(dialog).getMessage().toString());
		// Confirming the dialog sends the unverified user to ValidatePhoneActivity.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ValidatePhoneActivity.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void userShortOfVcoinsIsSentToEarnThem() throws Exception {
		AlertDialog dialog = exchangeWith("1", "50");
		assertEquals("残念！（-_-）您的V币不足！", shadowOf(dialog).getMessage().toString());
		// With 50 coins the exchange is refused. Confirming finishes the detail with result code
		// 11 and page 3 for the caller, instead of opening the exchange page.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(detail.isFinishing());
		assertEquals(11, shadowOf(detail).getResultCode());
		assertEquals(3, shadowOf(detail).getResultIntent().getIntExtra("page", 0));
	}

	@Test
	public void exchangePageSuccessUpdatesVcoinsRestAndMyPrizes() throws Exception {
		// Verified with 500 coins, no dialog appears and the exchange page opens directly.
		exchangeWith("1", "500");
		Intent page = shadowOf(detail).getNextStartedActivity();
		assertEquals("奖品兑换", page.getStringExtra("title"));
		String url = page.getStringExtra("url");
		assertTrue(url.startsWith("http://track.sdk-host.example/api2/sdkhtm/addrwrt.php?"));
		assertTrue(url.contains("prizeid=p1") && url.contains("appid=app-key"));
		// The detail is paused while the web page is in front; resuming it later must show the new
		// values.
		controller.pause();

		WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
		// The success data is URL-encoded into the custom-scheme URL that the web client
		// intercepts.
		String data = URLEncoder.encode("{\"vmoney\":\"400\",\"restamount\":\"9\",\"curprize\":"
				+ "{\"getprizeid\":\"g9\",\"prizename\":\"奖品1\",\"status\":\"0\"}}", "UTF-8");
		shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView,
				"appsdk://web.example/prizesuccess.html?data=" + data);
		// The new balance reaches the session, and the won prize is appended to the session's
		// orders.
		assertEquals("400", Sdk.session("vmoney"));
		JsonDataMap won = UserSession.getInstance().orders.get(UserSession.getInstance().orders.size() - 1);
		assertEquals("g9", won.getString("getprizeid"));
		controller.resume();
		// After resume the detail shows the rest of 9 and the balance of 400.
		assertNotNull(Sdk.findText(root(), "剩余 9 件"));
		assertNotNull(Sdk.findText(root(), "400"));
	}
}
