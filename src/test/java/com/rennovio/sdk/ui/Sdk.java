/*
 * Shared helpers for the Robolectric UI tests. One VTimeServer serves the whole JVM: it is built
 * and started on first use. A wait drains the main looper while polling a condition, and
 * registration clears UserSession's userInfo and then waits for the SDK to fill it again. Views
 * can be found or clicked by the text they show. session, signedIn and signOut all read or write
 * the same UserSession singleton, so they only mean something after register has run.
 */
package com.rennovio.sdk.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennovio.sdk.server.VTimeServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Test helper: the rewards server stand-in (started once), waiting on the main looper, and an
 * SDK registered as the game registers it.
 */
public final class Sdk {
	/**
	 * Static, so every test class in the JVM shares this one server and everything it has
	 * recorded; nothing in this class ever stops it.
	 */
	private static VTimeServer server;

	public static VTimeServer server() {
		if (server == null) {
			// The server appends this key when it rebuilds each command's sign, so only requests
			// signed with the matching value get past its 403 check.
			server = new VTimeServer(SignatureBuilder.computeSignature("SDK_SIGN_KEY_PLACEHOLDER"));
			try {
				server.start();
			} catch (IOException e) {
				// Wrapped so that server() and its callers need no throws clause when binding the
				// port fails.
				throw new UncheckedIOException(e);
			}
		}
		return server;
	}

	/** Runs the main looper until the condition holds, for at most 15 s. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		// The deadline is measured in real time because background threads, such as the SDK's HTTP
		// calls, need wall-clock time to finish; idling the looper does not give them that time.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Runs every task already posted to the main looper, so results that background work
			// hands to the main thread are visible before the condition is read.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			// fail throws an AssertionError, which ends the loop. The condition is always checked
			// at least once, even when the deadline has already passed.
			if (System.currentTimeMillis() > end)
				fail("timed out");
			// Gives the threads producing the result time to run between polls.
			Thread.sleep(10);
		}
	}

	/** Registers the SDK from the activity and waits for the user; returns its userid. */
	public static String register(Activity activity) throws Exception {
		server();
		// Clearing first makes the wait below see this registration's user rather than one left
		// behind by an earlier test.
		UserSession.getInstance().userInfo = null;
		VTimeSDKManager.getIntence(activity).register("key", "secret", true);
		await(() -> UserSession.getInstance().userInfo != null);
		return UserSession.getInstance().getUserId();
	}

	public static void signOut() {
		UserSession.getInstance().userInfo = null;
	}

	public static boolean signedIn() {
		return UserSession.getInstance().userInfo != null;
	}

	/** The first view under root that shows this text, or null. */
	public static TextView findText(View root, String text) {
		// Searches depth-first in child order, so when several views show the same text the
		// earliest one in the tree wins. The match is exact with no trimming, which is why callers
		// pass texts such as " 怎么赚？ " with their spaces.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return (TextView) root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = findText(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	public static void click(View root, String text) {
		// Throws NullPointerException when no view shows the text, which fails the calling test at
		// the click.
		findText(root, text).performClick();
	}

	/** A successful answer whose list is empty, which the SDK reads as no list at all. */
	static HttpExecutor.ApiResponse emptyPage() throws JSONException {
		// ApiResponse is an inner class of HttpExecutor, so it can only be created through an
		// HttpExecutor instance.
		HttpExecutor.ApiResponse response = new HttpExecutor().new ApiResponse();
		// Code "0" with an empty data array; the messages test hands this to a load callback to
		// check that an empty page leaves the list as it was.
		response.data = new JsonDataMap(new JSONObject("{\"code\":\"0\",\"data\":[]}"));
		return response;
	}

	public static String session(String key) {
		// Throws NullPointerException when no user is signed in, so call it only after register.
		return UserSession.getInstance().userInfo.getString(key);
	}
}
