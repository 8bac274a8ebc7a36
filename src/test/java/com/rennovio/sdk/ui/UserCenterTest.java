/*
 * Robolectric tests of the user center screens against the shared VTimeServer. Setup registers a
 * fresh SDK session and marks the user unverified. It then opens IndexActivity, clicks its user
 * entry and builds UserActivity from the intent that click started. Each test drives links by
 * their shown text through Sdk.click and follows the next started activity. Results are checked
 * through URLs, dialogs, toasts, the session and the server's stored state.
 */
package com.rennovio.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The user center, its messages and phone validation, opened as the center opens them. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
	private IndexActivity center;
	private UserActivity user;
	private String userid;

	@Before
	public void start() throws Exception {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		userid = Sdk.register(game);
		// Forced to "0" so that the user screen offers the "去绑定" link, which two tests look for.
		UserSession.getInstance().userInfo.putValue("isverified", "0");
		center = Robolectric.buildActivity(IndexActivity.class).setup().get();
		// The center starts UserActivity for a result, and Robolectric does not launch it. The
		// intent is therefore taken from getNextStartedActivityForResult and built by hand.
		center.findViewById(ResourceIds.viewId(center, "vtime_index_id_tv")).performClick();
		user = Robolectric.buildActivity(UserActivity.class, shadowOf(center).getNextStartedActivityForResult().intent)
				.setup().get();
	}

	/**
	 * Checks that the intent targets the expected class before building it, so a wrong target
	 * fails with a clear assertion here rather than a confusing error later.
	 */
	private <T extends Activity> T open(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private String pageOf(String link) {
		Sdk.click(user.getWindow().getDecorView(), link);
		// Reads the url extra of whatever activity the click started; this is null when that
		// intent carries no such extra.
		return shadowOf(user).getNextStartedActivity().getStringExtra("url");
	}

	@Test
	public void showsTheUserAndOpensItsPages() throws Exception {
		View root = user.getWindow().getDecorView();
		assertNotNull(Sdk.findText(root, Sdk.session("showid")));
		assertNotNull(Sdk.findText(root, Sdk.session("nickname")));
		assertNotNull(Sdk.findText(root, Sdk.session("rankname")));
		assertNotNull(Sdk.findText(root, "去绑定"));
		// The rank and earn links both open pages with query parameters. The earn page's URL must
		// carry this user's id and a sign.
		assertTrue(pageOf(Sdk.session("rankname")).startsWith("http://track.sdkhost.example/api2/rankinfo.html?"));
		String more = pageOf(" 怎么赚？ ");
		assertTrue(more.startsWith("http://track.sdkhost.example/api2/getmore.php?"));
		assertTrue(more.contains("userid=" + userid) && more.contains("sign="));
		((View) Sdk.findText(root, "昵称：").getParent().getParent().getParent()).performClick();
		// The label's great-grandparent is the clickable row, so the getParent chain above depends
		// on that layout nesting. The row must open the edit page.
		assertTrue(shadowOf(user).getNextStartedActivity().getStringExtra("url").contains("edituser.php?"));
		Sdk.click(root, "我的消息");
		assertEquals(MsgActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void myPrizesAndEarnMoreReturnToTheirTabs() {
		// links[i] is clicked and titles[i] is the tab title the center must show afterwards, so
		// the two arrays must keep the same length and order.
		String[] links = { "我的奖品", "赚取更多V币" };
		String[] titles = { "我的奖品", "赚V币" };
		for (int i = 0; i < 2; i++) {
			// A fresh UserActivity is built each round, because clicking either link finishes the
			// screen.
			UserActivity screen = Robolectric.buildActivity(UserActivity.class).setup().get();
			Sdk.click(screen.getWindow().getDecorView(), links[i]);
			assertTrue(screen.isFinishing());
			// Robolectric does not route results between these activities, so the screen's result
			// code and intent are handed to the center by hand. Idling the looper then lets the
			// center switch tabs before the title is read.
			shadowOf(center).receiveResult(new Intent(center, UserActivity.class), shadowOf(screen).getResultCode(),
					shadowOf(screen).getResultIntent());
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(titles[i], ((TextView) center.titleView.findViewWithTag("titleTextView")).getText());
		}
	}

	@Test
	public void messagesPageReadAndDelete() throws Exception {
		Sdk.click(user.getWindow().getDecorView(), "我的消息");
		MsgActivity messages = open(MsgActivity.class, shadowOf(user).getNextStartedActivity());
		LoadMoreListView list = messages.listView;
		// The first load shows 20 of the 25 messages the server gives each new user. The scroll
		// calls below report the end of the list (first visible 15, 5 visible, 20 in total), and
		// the list must then fetch the remaining 5.
		Sdk.await(() -> messages.adapter != null && messages.adapter.getCount() == 20);
		list.onScrollStateChanged(list, 1);
		list.onScroll(list, 15, 5, 20);
		Sdk.await(() -> messages.adapter.getCount() == 25);

		// Item 0 is m1, which the server creates unread (odd ids start with status "0"). Opening
		// it must show its content and mark it read on the server.
		list.performItemClick(null, 0, 0);
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("消息1的内容", shadowOf(shown).getMessage().toString());
		Sdk.await(() -> "1".equals(Sdk.server().messageStatus(userid, "m1")));

		// The id is read before deleting so the server can be checked for it afterwards.
		String deleted = ((JsonDataMap) list.getAdapter().getItem(2)).getString("msgid");
		list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
		// Item 0 of the long-press dialog deletes. The row leaves the adapter at once (25 to 24),
		// before the server is seen to drop it.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(24, messages.adapter.getCount());
		Sdk.await(() -> Sdk.server().messageStatus(userid, deleted) == null);
		// Feeds an empty page straight into a load callback. The screen must stay open and keep
		// its 24 rows.
		new MsgLoadCallback(messages, 3).onSuccess(Sdk.emptyPage());
		assertFalse(messages.isFinishing());
		assertEquals(24, messages.adapter.getCount());
	}

	@Test
	public void phoneIsValidatedWithTheSentCode() throws Exception {
		Sdk.click(user.getWindow().getDecorView(), "去绑定");
		ValidatePhoneActivity phone = open(ValidatePhoneActivity.class,
				shadowOf(user).getNextStartedActivityForResult().intent);
		// Seven digits are refused on the spot with a toast, before any request is sent.
		phone.phoneInput.setText("1380013");
		phone.sendButton.performClick();
		assertEquals("手机号码位数不对", ShadowToast.getTextOfLatestToast());
		phone.phoneInput.setText("13800138000");
		phone.sendButton.performClick();
		// sendEnabled turning false shows that the code request went out and the countdown began;
		// by then the server holds the code it generated for this number.
		Sdk.await(() -> !phone.sendEnabled);
		String code = Sdk.server().lastCode("13800138000");
		// Looper time is advanced by hand. After 1 s the button shows 59 seconds left; after 60
		// more the countdown has ended and the button has its label back.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("59 秒", phone.sendButton.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertTrue(phone.sendEnabled);
		assertEquals("获取验证码", phone.sendButton.getText().toString());

		// A code with a leading "x" can never equal the server's six-digit code, so the server
		// answers 验证码错误 and the screen shows it in a toast.
		phone.codeInput.setText("x" + code);
		Sdk.click(phone.getWindow().getDecorView(), "确定");
		Sdk.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("验证码错误"));
		phone.codeInput.setText(code);
		Sdk.click(phone.getWindow().getDecorView(), "确定");
		// The server's success answer carries the user with isverified set to "1", and the test
		// waits for that value to reach UserSession.
		Sdk.await(() -> "1".equals(Sdk.session("isverified")));
		assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("手机绑定成功", shadowOf(done).getMessage().toString());
		// The result is set as soon as binding succeeds, but the screen only finishes once the
		// success dialog's positive button is pressed.
		assertFalse(phone.isFinishing());
		done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(phone.isFinishing());
	}
}
