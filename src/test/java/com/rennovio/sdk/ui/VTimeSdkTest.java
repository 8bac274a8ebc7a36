/*
 * Robolectric tests of the rewards SDK's entry points against the shared VTimeServer. They cover
 * registration, the device id fallback, the reward plaque, the web screen with its appsdk links,
 * the image loader's cache and the image cache cleaner. Each test starts from a fresh registration
 * made from a plain Activity. Effects on the server side are checked through the GET paths and
 * command ids the server records in received, counted with count().
 */
package com.rennovio.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.rennovio.sdk.server.VTimeServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class VTimeSdkTest {
	private Activity game;
	private String userid;

	@Before
	public void start() throws Exception {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		userid = Sdk.register(game);
	}

	/**
	 * Counts exact matches in the server's log, which holds command ids and GET paths including
	 * their query. A path must therefore be given exactly as it was requested.
	 */
	private static int count(String received) {
		return Collections.frequency(Sdk.server().received, received);
	}

	@Test
	public void registerPutsAppAndUserIntoTheSession() throws Exception {
		// The server answers registration with an appid of "app-" plus the appkey, so "app-key"
		// shows that the SDK sent "key" and stored the answer.
		assertEquals("app-key", UserSession.getInstance().appId);
		assertEquals(Sdk.server().user(userid).getString("showid"), Sdk.session("showid"));
	}

	@Test
	public void deviceWithoutHardwareIdsGetsARandomIdThatIsCached() throws Exception {
		WifiInfo noMac = ShadowWifiInfo.newInstance();
		shadowOf(noMac).setMacAddress(null);
		shadowOf((WifiManager) game.getSystemService("wifi")).setConnectionInfo(noMac);
		File config = new File(Environment.getExternalStorageDirectory(), "vtime/id.cfg");
		// The vtime folder must not exist yet, so the id read back below can only come from a
		// write made during this test.
		assertFalse(config.getParentFile().exists());
		// The manager is a singleton created during start(). Clearing its private instance field
		// by reflection makes getIntence build a new one, which works out the device id again with
		// the MAC address now missing.
		Field instance = VTimeSDKManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		String deviceId = VTimeSDKManager.getIntence(game).apiClient.getCommonParams().get("device_id");
		assertNotEquals(Md5Util.md5(""), deviceId);
		assertEquals(deviceId, new String(Files.readAllBytes(config.toPath()), "UTF-8"));
	}

	@Test
	public void rewardPlaqueShowsReportsAndOpensItsPage() throws Exception {
		// Counts are taken before acting because the server and its log are shared by every test
		// in the JVM; absolute counts would depend on test order.
		int impressions = count("/track/imp");
		VTimeSDKManager manager = VTimeSDKManager.getIntence(game);
		// The plaque is shown from the success callback, so only after the reward data (command
		// 200000) has come back.
		manager.requestRewardData(new VTimeSDKManager.RequestRewardCallback() {
			@Override
			public void onSuccess() {
				manager.showRewardView();
			}

			@Override
			public void onFail(String message) {
			}
		});
		// The dialog appears on the main thread after an HTTP round trip, so the wait both idles
		// the looper and polls until the dialog is showing.
		Sdk.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog plaque = ShadowDialog.getLatestDialog();
		View content = plaque.getWindow().getDecorView();
		assertNotNull(Sdk.findText(content, "今日奖励"));
		// The server's reward data names /track/imp as its impurl, so showing the plaque must send
		// exactly one more GET there.
		Sdk.await(() -> count("/track/imp") == impressions + 1);
		int clicks = count("/track/click");
		// The claim button must close the plaque and open WebActivity with the decoded url
		// parameter of the jumpurl. It must also send one more GET to the clickurl.
		Sdk.click(content, "立即领取");
		assertFalse(plaque.isShowing());
		Intent page = shadowOf(game).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(VTimeServer.HOST + "/page/reward.html", page.getStringExtra("url"));
		Sdk.await(() -> count("/track/click") == clicks + 1);
	}

	@Test
	public void webPageShowsTitleActsAndHandlesSdkLinks() throws Exception {
		Intent intent = new Intent(game, WebActivity.class).putExtra("url", VTimeServer.HOST + "/page/a.html")
				.putExtra("title", "活动");
		WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		ShadowWebView page = shadowOf(web.webView);
		assertEquals("活动", web.titleText.getText().toString());
		assertEquals(VTimeServer.HOST + "/page/a.html", page.getLastLoadedUrl());
		// A title reported by the page replaces the one passed in the intent.
		page.getWebChromeClient().onReceivedTitle(web.webView, "新标题");
		assertEquals("新标题", web.titleText.getText().toString());

		// setCanGoBack(true) lets the back button reach goBack. The invocation counters show that
		// each button made exactly one call.
		page.setCanGoBack(true);
		Sdk.click(web.getWindow().getDecorView(), "后退");
		assertEquals(1, page.getGoBackInvocations());
		Sdk.click(web.getWindow().getDecorView(), "刷新");
		assertEquals(1, page.getReloadInvocations());

		// appsdk links carry their JSON url-encoded in a data parameter. The first link must be
		// consumed (true), and its fields must be copied into the session.
		String data = URLEncoder.encode("{\"vmoney\":\"999\"}", "UTF-8");
		assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web.webView,
				"appsdk://web.example/updatevmoney.html?data=" + data));
		assertEquals("999", Sdk.session("vmoney"));
		// This link names the current userid, and its nickname must land in the session.
		data = URLEncoder.encode("{\"userid\":\"" + userid + "\",\"nickname\":\"新名字\"}", "UTF-8");
		page.getWebViewClient().shouldOverrideUrlLoading(web.webView, "appsdk://web.example/userinfo.html?data=" + data);
		assertEquals("新名字", Sdk.session("nickname"));
		// checkActivities(true) makes Robolectric throw when no activity handles an intent. A link
		// nothing can open must therefore still be consumed by the client without the exception
		// escaping.
		shadowOf(game.getApplication()).checkActivities(true);
		assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web.webView, "nosuchapp://open"));
		// The same unopenable link reached through handleJumpUrl with target=app must not throw
		// either.
		VTimeSDKManager.getIntence(web).handleJumpUrl(new JsonDataMap(new JSONObject().put("jumpurl",
				VTimeServer.HOST + "/jump?type=web&target=app&url=" + URLEncoder.encode("nosuchapp://open", "UTF-8"))));
		// closepage must finish the web screen.
		page.getWebViewClient().shouldOverrideUrlLoading(web.webView, "appsdk://web.example/closepage.html");
		assertTrue(web.isFinishing());
	}

	@Test
	public void imagesAreDownloadedOnceThenCached() throws Exception {
		// The server draws every image 40 by 20 px, so a width of 40 shows the bitmap came from
		// it.
		String url = VTimeServer.HOST + "/img/cached.png";
		ImageView first = new ImageView(game);
		ImageLoader.getInstance().display(url, first);
		Sdk.await(() -> first.getDrawable() instanceof BitmapDrawable);
		assertEquals(40, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());
		ImageView second = new ImageView(game);
		// Checked without waiting: the second display must come from the cache at once, and the
		// server log must still hold a single request for this path.
		ImageLoader.getInstance().display(url, second);
		assertTrue(second.getDrawable() instanceof BitmapDrawable);
		assertEquals(1, count("/img/cached.png"));
		// Same file name under another path: it must be fetched on its own, so the cache cannot
		// key on the file name alone.
		ImageView sameName = new ImageView(game);
		ImageLoader.getInstance().display(VTimeServer.HOST + "/img/other/cached.png", sameName);
		Sdk.await(() -> count("/img/other/cached.png") == 1 && sameName.getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void cacheCleanerDropsOldFilesThenTheOldestWhenTooLarge() throws Exception {
		// One empty file 8 days old goes into the cleaner's folder, along with ten 750 KB files f0
		// to f9. These are aged 10 down to 1 minutes, so f0 is the oldest.
		File dir = new File(Environment.getExternalStorageDirectory(), "vtime/imgs");
		dir.mkdirs();
		File old = new File(dir, "old");
		new FileOutputStream(old).close();
		old.setLastModified(System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
		File[] files = new File[10];
		for (int i = 0; i < 10; i++) {
			files[i] = new File(dir, "f" + i);
			FileOutputStream out = new FileOutputStream(files[i]);
			out.write(new byte[750 * 1024]);
			out.close();
			files[i].setLastModified(System.currentTimeMillis() - (10 - i) * 60000L);
		}
		// run() is called on this thread, so the checks below need no wait.
		new ImageCacheCleaner(VTimeSDKManager.getIntence(game)).run();
		assertFalse(old.exists());
		// The 8-day-old file goes for its age. Of the ten, the five oldest (f0 to f4) must go and
		// the five newest stay, leaving 3750 KB of the 7500 KB written.
		for (int i = 0; i < 10; i++)
			assertEquals("file " + i, i >= 5, files[i].exists());
	}
}
