/*
 * Configures a WebView with JavaScript and custom clients, and turns SDK page urls into updates of
 * the shared UserSession. handleSdkUrl takes the view and dispatches on the url path: it can
 * update vmoney, remaining prize stock, orders or user info, close the hosting activity, or notify
 * the listener. When the order list changes, IndexActivity's prize list is refreshed directly if
 * the view lives there; otherwise UiConfig.prizesChanged is set. loadUrl records the last url so
 * that reload can load it again for SDK pages.
 */
package com.rennovio.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;

import org.json.JSONObject;

public class VTimeWebView extends WebView{

	/**
	 * Optional; handleSdkUrl notifies it only for vmoney updates.
	 */
	WebViewListener listener;
	
	String currentUrl = "";
	
	public VTimeWebView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initSettings();
	}

	public VTimeWebView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initSettings();
	}

	public VTimeWebView(Context context)
	{
		super(context);
		initSettings();
	}
	
	/**
	 * All three constructors share this setup. The plain WebChromeClient set here is replaced a
	 * few lines later by VTimeWebChromeClient, which is the one that stays.
	 */
	private void initSettings() {
		this.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);  
		this.setWebChromeClient(new WebChromeClient());
		
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(false);
		settings.setUseWideViewPort(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		
		this.setWebViewClient(new VTimeWebViewClient(this));
		this.setWebChromeClient(new VTimeWebChromeClient(this));
	}
	
	// Handles the SDK's internal page urls by their path
	static void handleSdkUrl(VTimeWebView view, String url) {
		// Each branch reads JSON from the data query parameter. Any parse or lookup error,
		// including a missing parameter, is caught and logged, and updates made before the error
		// are kept.
		Uri uri = Uri.parse(url);
		String path = uri.getPath();
		if ("/prizesuccess.html".equals(path)) {
			String data = uri.getQueryParameter("data");
			if (!TextUtils.isEmpty(data)) {
				try {
					JsonDataMap jdata = new JsonDataMap(new JSONObject(data));
					// Expects a user in the session already; a null userInfo throws, and that is
					// logged like a parse error.
					UserSession.getInstance().userInfo.putValue("vmoney", jdata.getString("vmoney"));
					if (UserSession.getInstance().prizeDetail != null) {
						UserSession.getInstance().prizeDetail.putValue("restamount", jdata.getString("restamount"));
					}
					// Only a curprize that is itself a JSON object is added as an order, and it is
					// appended with no duplicate check, unlike addPrize.
					Object prize = jdata.getValue("curprize");
					if (prize instanceof JsonDataMap) {
						if (UserSession.getInstance().orders == null) {
							UserSession.getInstance().orders = new ArrayList<JsonDataMap>();
						}
						UserSession.getInstance().orders.add((JsonDataMap) prize);
						if (view.getContext() instanceof IndexActivity) {
							((IndexActivity) view.getContext()).myPrizeFragment.refreshList();
						} else {
							UiConfig.prizesChanged = true;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if ("/closepage.html".equals(path)) {
			if (view.getContext() instanceof Activity) {
				((Activity) view.getContext()).finish();
			}
		} else if ("/userinfo.html".equals(path)) {
			String data = uri.getQueryParameter("data");
			try {
				JsonDataMap jdata = new JsonDataMap(new JSONObject(data));
				// Replaces the whole user info, which ensureRegistered then treats as a known
				// user.
				UserSession.getInstance().userInfo = jdata;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if ("/updatevmoney.html".equals(path)) {
			String data = uri.getQueryParameter("data");
			try {
				JSONObject object = new JSONObject(data);
				UserSession.getInstance().userInfo.putValue("vmoney", object.optString("vmoney"));
				if (view.listener != null) {
					view.listener.onDataChanged();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if ("/updateprize.html".equals(path)) {
			view.addPrize(uri.getQueryParameter("data"));
		}
	}
	
	/**
	 * Merges by getprizeid: a matching order has the new fields copied over its own, and otherwise
	 * the data is appended. For example, an update with getprizeid 5 and a new status changes the
	 * existing entry 5 in place.
	 */
	private void addPrize(String data) {
		if (!TextUtils.isEmpty(data)) {
			try {
				JsonDataMap jdata = new JsonDataMap(new JSONObject(data));
				String getprizeid = jdata.getString("getprizeid");
				if (UserSession.getInstance().orders == null) {
					UserSession.getInstance().orders = new ArrayList<JsonDataMap>();
				}
				boolean found = false;
				for (JsonDataMap order : UserSession.getInstance().orders) {
					if (getprizeid.equals(order.getString("getprizeid"))) {
						order.getData().putAll(jdata.getData());
						found = true;
						break;
					}
				}
				if (!found) {
					UserSession.getInstance().orders.add(jdata);
				}
				if (getContext() instanceof IndexActivity) {
					((IndexActivity) getContext()).myPrizeFragment.refreshList();
				}else{
					UiConfig.prizesChanged = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public interface WebViewListener {
		void onMessage(String msg);
		void onDataChanged();
	}
	
	protected final void setListener(WebViewListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Records every url loaded through this method, for reload to use.
	 */
	@Override
	public void loadUrl(String url) {
		this.currentUrl = url;
		super.loadUrl(url);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On touch down, scrolls one pixel down and straight back, so the scroll offset ends where
		// it started.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			int oldy = getScrollY();
			scrollTo(getScrollX(), getScrollY()+1);
			scrollTo(getScrollX(), oldy);
		}
		return super.onTouchEvent(event);
	}
	@Override
	public void reload() {
		// SDK pages are reloaded by loading currentUrl again instead of using the WebView's own
		// reload.
		String url = getUrl();
		// Before any page has loaded there is no url, and the plain reload is used.
		if (url == null || !url.startsWith("sdkapp://sdkweb.sdkhost.example/")) {
			super.reload();
		} else {
			loadUrl(currentUrl);
		}
	}
	
}
