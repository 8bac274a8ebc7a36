/*
 * Robolectric tests of IndexActivity, the rewards center, against the in-process Sdk server.
 * openCenter opens it as the game does, through VTimeSDKManager and the intent it starts, then
 * waits for the prize pool to load. Requests are checked by counting matching entries in
 * Sdk.server().received before and after an action, so traffic from setup or earlier steps does
 * not matter.
 */
package com.rennovio.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.rennovio.sdk.server.VTimeServer;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
	private Activity game;
	private String userid;

	@Before
	public void start() throws Exception {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// Registers a user for the game activity and keeps its userid for the URL and award
		// checks.
		userid = Sdk.register(game);
	}

	/** Opens the center the way the game does and waits for the prize pool. */
	private IndexActivity openCenter() throws Exception {
		VTimeSDKManager.getIntence(game).openVTimeCenter();
		Intent intent = shadowOf(game).getNextStartedActivity();
		IndexActivity center = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
		// The pool loads asynchronously; prizes turns non-null once it arrives.
		Sdk.await(() -> center.poolFragment.prizes != null);
		return center;
	}

	private static String title(IndexActivity center) {
		// The title text view is found by its tag inside the title bar.
		return ((TextView) center.titleView.findViewWithTag("titleTextView")).getText().toString();
	}

	private static int count(String received) {
		// Counts exact matches only, e.g. a click on p1 does not count towards p2.
		return Collections.frequency(Sdk.server().received, received);
	}

	@Test
	public void opensWithTheUserAndSwitchesTabs() throws Exception {
		IndexActivity center = openCenter();
		TextView id = center.findViewById(ResourceIds.viewId(center, "vtime_index_id_tv"));
		TextView vmoney = center.findViewById(ResourceIds.viewId(center, "vtime_index_vmoney_tv"));
		assertEquals("ID:" + Sdk.session("showid"), id.getText().toString());
		assertEquals(Sdk.session("vmoney"), vmoney.getText().toString());
		assertEquals("奖池", title(center));
		String[] titles = { "奖池", "我的奖品", "抽奖", "赚V币" };
		// Tabs are clicked from 4 down to 1, so the title changes on every click and the test ends
		// on the pool tab. idle() lets each fragment switch run.
		for (int i = 4; i >= 1; i--) {
			center.findViewById(ResourceIds.viewId(center, "vtime_index_item_" + i + "_rl")).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(titles[i - 1], title(center));
		}
		assertFalse(center.poolFragment.isHidden());
		assertTrue(center.coinFragment.isHidden());
	}

	@Test
	public void prizePoolListsPrizesAndOpensTheirDetail() throws Exception {
		IndexActivity center = openCenter();
		assertEquals(3, center.poolFragment.gridView.getAdapter().getCount());
		int clicks = count("/track/click?prize=p2");
		// Position 1 is the second of the three prizes, p2.
		center.poolFragment.gridView.performItemClick(null, 1, 1);
		Intent detail = shadowOf(center).getNextStartedActivityForResult().intent;
		assertEquals(PrizeDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("p2", detail.getStringExtra("prizeid"));
		Sdk.await(() -> count("/track/click?prize=p2") == clicks + 1);
	}

	@Test
	public void myPrizesOpenTheAddressPageOrExpand() throws Exception {
		IndexActivity empty = openCenter();
		// With no prizes the empty view appears, and refreshList must keep it visible.
		Sdk.await(() -> empty.myPrizeFragment.emptyView.getVisibility() == View.VISIBLE);
		empty.myPrizeFragment.refreshList();
		assertEquals(View.VISIBLE, empty.myPrizeFragment.emptyView.getVisibility());
		Sdk.server().award(userid, "p1", "0");
		Sdk.server().award(userid, "p2", "1");
		// A second center is opened so the list is loaded with the two awards just added.
		IndexActivity center = openCenter();
		Sdk.await(() -> center.myPrizeFragment.listView.getAdapter() != null);
		center.findViewById(ResourceIds.viewId(center, "vtime_index_item_2_rl")).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AbsListView list = center.myPrizeFragment.listView;
		assertEquals(2, list.getAdapter().getCount());
		// The first row opens the address page with its getprizeid and the user's id.
		list.performItemClick(list.getChildAt(0), 0, 0);
		String page = shadowOf(center).getNextStartedActivity().getStringExtra("url");
		assertTrue(page.startsWith("https://track.sdk-host.example/api2/sdkhtm/addrwrt.php?"));
		assertTrue(page.contains("getprizeid=g1") && page.contains("userid=" + userid));
		View second = list.getChildAt(1);
		// The second row instead expands its bottom layout.
		list.performItemClick(second, 1, 1);
		assertEquals(View.VISIBLE, second.findViewWithTag("buttomLayout").getVisibility());
		// Removing the address and rebinding row 1 into the recycled first row checks that the old
		// address text is not carried over from the reused view.
		UserSession.getInstance().orders.get(1).getData().remove("address");
		View recycled = list.getAdapter().getView(1, list.getChildAt(0), list);
		assertNull(Sdk.findText(recycled, "张三"));
	}

	@Test
	public void centerIsRestoredWithItsTabsAfterRecreation() throws Exception {
		VTimeSDKManager.getIntence(game).openVTimeCenter();
		ActivityController<IndexActivity> controller = Robolectric
				.buildActivity(IndexActivity.class, shadowOf(game).getNextStartedActivity()).setup();
		// After recreation the restored center must still load its pool.
		IndexActivity center = controller.recreate().get();
		Sdk.await(() -> center.poolFragment.prizes != null);
	}

	@Test
	public void lotteryLoadsItsPageWithTheAppid() throws Exception {
		IndexActivity center = openCenter();
		String url = shadowOf(center.lotteryFragment.webView).getLastLoadedUrl();
		assertTrue(url.startsWith("https://track.sdk-host.example/lottery/index.php?"));
		assertTrue(url.contains("appid=app-key"));
	}

	@Test
	public void earnVcoinsPagesOnScrollAndOpensTasks() throws Exception {
		IndexActivity center = openCenter();
		LoadMoreListView list = center.coinFragment.mListView;
		Sdk.await(() -> list.getAdapter() != null);
		assertEquals(20, center.coinFragment.mAdapter.getCount());
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		// First visible 15, 5 visible, 20 total reaches the end of the list, which loads the next
		// page: the count goes from 20 to 25.
		list.onScroll(list, 15, 5, 20);
		Sdk.await(() -> center.coinFragment.mAdapter.getCount() == 25);
		// Position 24 is the 25th task, so its page is /task/25.html.
		list.performItemClick(null, 24, 24);
		Intent task = shadowOf(center).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), task.getComponent().getClassName());
		assertTrue(task.getStringExtra("url").startsWith(VTimeServer.HOST + "/task/25.html?vtime_params="));
		// An empty page 3 leaves the 25 rows as they are, while an empty page 1 empties the list.
		new PageLoadCallback(center.coinFragment, 3).onSuccess(Sdk.emptyPage());
		assertEquals(25, center.coinFragment.mAdapter.getCount());
		new PageLoadCallback(center.coinFragment, 1).onSuccess(Sdk.emptyPage());
		assertEquals(0, center.coinFragment.mAdapter.getCount());
	}

	@Test
	public void indexRefreshUpdatesVcoinsAndRetriesAfterAFailure() throws Exception {
		IndexActivity center = openCenter();
		TextView vmoney = center.findViewById(ResourceIds.viewId(center, "vtime_index_vmoney_tv"));
		// Makes the periodic refresh request fail, which the toast then shows.
		Sdk.server().failing.add("010108");
		int refreshes = count("010108");
		// Three seconds of looper time are enough for the next refresh to be sent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Sdk.await(() -> "刷新失败，稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		Sdk.server().failing.clear();
		Sdk.server().user(userid).put("vmoney", "321");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Sdk.await(() -> "321".equals(vmoney.getText().toString()));
		// Exactly two refreshes were sent: the failed one and the retry that brought 321.
		assertEquals(refreshes + 2, count("010108"));
	}

	@Test
	public void closeEndsTheCenterAndPromoOpensPhoneValidation() throws Exception {
		IndexActivity center = openCenter();
		// The promo button in the title bar opens phone validation.
		Sdk.click(center.titleView, "有种点我");
		assertEquals(ValidatePhoneActivity.class.getName(),
				shadowOf(center).getNextStartedActivity().getComponent().getClassName());
		int closes = count("090909");
		Sdk.click(center.titleView, "关闭");
		assertTrue(center.isFinishing());
		// Closing clears the session's orders and sends one close request.
		assertNull(UserSession.getInstance().orders);
		Sdk.await(() -> count("090909") == closes + 1);
	}
}
