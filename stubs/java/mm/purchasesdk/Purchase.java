/*
 * Stand-in for the billing SDK (the billing service is not rebuilt here). It keeps the app's
 * info and each order it is given, and answers every order unpaid through the listener on the
 * main thread; only a test's own call to setPaidForTest makes it answer paid, and only a test's
 * own call to setInitFailsForTest makes init throw.
 */
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int BILLING_PAID = 102;
	public static final int BILLING_UNPAID = 401;

	private static Purchase instance;
	public String appId;
	public final ArrayList<String> orders = new ArrayList<String>();
	private boolean paid;
	private boolean initFails;

	public static Purchase getInstance() {
		if (instance == null)
			instance = new Purchase();
		return instance;
	}

	public void setPaidForTest(boolean paid) {
		this.paid = paid;
	}

	public void setInitFailsForTest(boolean initFails) {
		this.initFails = initFails;
	}

	public void setAppInfo(String appId, String appKey) {
		if (appId == null || appKey == null)
			throw new IllegalArgumentException("app id and key are needed");
		this.appId = appId;
	}

	public void init(Context context, final OnPurchaseListener listener) {
		if (appId == null)
			throw new IllegalStateException("setAppInfo first");
		if (initFails)
			throw new IllegalStateException("init failed");
		post(new Runnable() {
			@Override
			public void run() {
				listener.onInitFinish(INIT_OK);
			}
		});
	}

	public String order(Context context, final String paycode, int count, final OnPurchaseListener listener) {
		final String orderId = appId + "-" + (orders.size() + 1);
		orders.add(paycode + " x" + count);
		final int code = paid ? BILLING_PAID : BILLING_UNPAID;
		post(new Runnable() {
			@Override
			public void run() {
				listener.onBillingFinish(code, paycode, orderId);
			}
		});
		return orderId;
	}

	private static void post(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}
}
