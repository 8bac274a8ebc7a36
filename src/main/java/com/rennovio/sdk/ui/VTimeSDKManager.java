/*
 * Holds one process-wide manager. It builds an ApiClient with shared request parameters and a
 * hashed device id, registers the app with the server, and routes prize and action links to web
 * pages, the index screen or prize details. getIntence must be called first: it creates the
 * instance once, starts a cache-cleaning thread, and records the Activity that later intents start
 * from. Entry points that need a known user go through ensureRegistered, which either starts
 * registration and passes on a Runnable to run once it completes, or returns false so the caller
 * goes ahead at once. UiConfig and UserSession hold the state shared with the screens.
 */
package com.rennovio.sdk.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.UUID;

public final class VTimeSDKManager {
	/**
	 * Single shared instance, created lazily by getIntence and never cleared in this class.
	 */
	static private VTimeSDKManager instance = null;
	/**
	 * Activity used to start every intent; each getIntence call replaces it, so it is always the
	 * most recent caller's.
	 */
	Activity activity;
	protected ApiClient apiClient;
	/**
	 * Set by register so that ensureRegistered can run registration again with the same
	 * credentials.
	 */
	private String appKey;
	private String appSecret;

	private VTimeSDKManager(Context context)
	{
		// A TreeMap keeps the common parameters sorted by key; the ApiClient receives it together
		// with the signing key.
		TreeMap<String, String> commonParams = new TreeMap<String, String>();
		String deviceId = getDeviceId(context);
		if (TextUtils.isEmpty(deviceId))
		{
			// An unavailable id still goes into the parameters, as an empty string rather than
			// null.
			deviceId = "";
			Log.w("VTimeSDK", "deviceId is empty!");
		}
		else
		{
			Log.i("VTimeSDK", "deviceId=" + deviceId);
		}
		// registerApp later overwrites these two entries with the values passed to register.
		commonParams.put("appkey", this.appKey);
		commonParams.put("appsecret", this.appSecret);
		commonParams.put("device_id", deviceId);
		commonParams.put("caller", "001");
		commonParams.put("sdk_version", "2.1");
		commonParams.put("packagename", context.getPackageName());
		// Screen size in pixels, stored as decimal strings.
		commonParams.put("width_px", String.valueOf(context.getResources().getDisplayMetrics().widthPixels));
		commonParams.put("height_px", String.valueOf(context.getResources().getDisplayMetrics().heightPixels));
		commonParams.put("api_version", "1.0");
		commonParams.put("channel", "default");
		String signKey = SignatureBuilder.computeSignature("SDK_SIGN_KEY_PLACEHOLDER");
		this.apiClient = new ApiClient(commonParams, signKey);
		// Theme colours and the title drawable are looked up by resource name through ResourceIds
		// and stored in static UiConfig fields for the screens to read.
		UiConfig.accentColor = context.getResources().getColor(ResourceIds.colorId(context, "vtime_theme_block"));
		UiConfig.accentTextColor = context.getResources().getColor(ResourceIds.colorId(context, "vtime_theme_font"));
		UiConfig.titleBackground = ResourceIds.drawableId(context, "vtime_title_bg");
		UiConfig.titleColor = context.getResources().getColor(ResourceIds.colorId(context, "vtime_title_font"));
	}

	// Reads the cached id from external storage, otherwise builds a new one and caches it
	private static String getDeviceId(Context context)
	{
		BufferedReader reader = null;
		// The cache file is vtime/id.cfg under the external storage root.
		File idFile = new File(Environment.getExternalStorageDirectory().getPath() + "/vtime/id.cfg");
		StringBuilder idBuilder = new StringBuilder();
		if (idFile.exists())
		{
			InputStream in = null;
			try
			{
				in = new FileInputStream(idFile);
			}
			catch (FileNotFoundException e)
			{
			}
			if (in != null)
			{
				// Reads the whole file in 16 KB chunks, decoding each chunk as UTF-8 and appending
				// it to the builder.
				byte[] buffer = new byte[16384];
				try
				{
					int count;
					while ((count = in.read(buffer)) != -1)
					{
						idBuilder.append(new String(buffer, 0, count, "UTF-8"));
					}
				}
				catch (IOException e)
				{
				}
				finally
				{
					try
					{
						in.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
			}
			// A non-empty cached value is returned as it is, without hashing it again. An empty or
			// unreadable file falls through, and the builder is still empty when the new id is
			// built.
			if (!TextUtils.isEmpty(idBuilder.toString()))
				return idBuilder.toString();
		}
		// Joins the Wi-Fi MAC, the IMEI and the SIM serial in that order, skipping any that are
		// empty; for example, a MAC and an IMEI with no SIM give those two strings run together.
		WifiInfo wifiInfo = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
		if (wifiInfo != null)
		{
			String macAddress = wifiInfo.getMacAddress();
			if (!TextUtils.isEmpty(macAddress))
				idBuilder.append(macAddress);
		}
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = telephonyManager.getDeviceId();
		if (!TextUtils.isEmpty(imei))
			idBuilder.append(imei);
		String simSerial = telephonyManager.getSimSerialNumber();
		if (!TextUtils.isEmpty(simSerial))
			idBuilder.append(simSerial);
		// If none of the identifiers is available, a random UUID is used, so the hashed input is
		// never empty.
		if (TextUtils.isEmpty(idBuilder.toString()))
			idBuilder.append(UUID.randomUUID().toString());
		// The old file is removed and its directory created before the MD5 of the collected string
		// is written.
		if (idFile.exists())
			idFile.delete();
		idFile.getParentFile().mkdirs();
		OutputStreamWriter writer = null;
		try
		{
			writer = new OutputStreamWriter(new FileOutputStream(idFile));
			String idMd5 = Md5Util.md5(idBuilder.toString());
			// The hash is copied through a reader into the writer in blocks of 1024 chars.
			reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(idMd5.getBytes())));
			char[] chars = new char[1024];
			int count;
			while ((count = reader.read(chars)) != -1)
			{
				writer.write(chars, 0, count);
			}
			writer.flush();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (writer != null)
			{
				try
				{
					writer.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			if (reader != null)
			{
				try
				{
					reader.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		// Returns the same MD5 that was written to the file, so later calls that read the cache
		// get this value; write failures are only logged.
		return Md5Util.md5(idBuilder.toString());
	}

	/**
	 * Checks the credentials and connectivity, stores them and device details in the common
	 * parameters, then posts the registration command with RegisterCallback, whose onRegistered
	 * may be null. Any failed check only logs and returns, so onRegistered never runs in that
	 * case.
	 */
	private void registerApp(String appKey, String appSecret, boolean testMode, Runnable onRegistered)
	{
		if (TextUtils.isEmpty(appKey))
			Log.e("VTimeSDK", "app key is empty!");
		else if (TextUtils.isEmpty(appSecret))
			Log.e("VTimeSDK", "app secret is empty!");
		else
		{
			// testMode is set globally before the request is sent; requestRewardData reads it to
			// choose its endpoint.
			UiConfig.testMode = testMode;
			this.apiClient.getCommonParams().put("appkey", appKey);
			this.apiClient.getCommonParams().put("appsecret", appSecret);
			String networkType = ApiClient.getNetworkType(this.activity);
			// A null or empty network type counts as no connection, and registration is skipped.
			if (TextUtils.isEmpty(networkType))
			{
				Log.e("VTimeSDK", "netword not connected");
			}
			else
			{
				Log.i("VTimeSDK", "register ... ");
				this.apiClient.getCommonParams().put("device_model", Build.MODEL);
				this.apiClient.getCommonParams().put("conn_type", networkType);
				this.apiClient.getCommonParams().put("os_version", Build.VERSION.RELEASE);
				this.apiClient.postCommand("010101", new TreeMap<String, String>(), new RegisterCallback(this, onRegistered));
			}
		}
	}

	/**
	 * Only the first call creates the instance, sets the density and starts the cleaner thread;
	 * every call updates the activity.
	 */
	public static VTimeSDKManager getIntence(Activity activity)
	{
		if (instance == null)
		{
			instance = new VTimeSDKManager(activity);
			UiConfig.density = activity.getResources().getDisplayMetrics().density;
			new Thread(new ImageCacheCleaner(instance)).start();
		}
		instance.activity = activity;
		return instance;
	}

	/**
	 * Finishes the given activity if there is one, posts command 090909 with no parameters and no
	 * callback, and clears the user session.
	 */
	protected final void closeActivity(Activity activity)
	{
		if (activity != null)
			activity.finish();
		this.apiClient.postCommand("090909", new HashMap<String, String>(), null);
		UserSession.getInstance().clearSession();
	}

	/**
	 * Reports the clickurl first, then dispatches on the type and target in the jumpurl query. For
	 * example, a query of type=sdkcenter&target=sdk_detail&objid=7 opens PrizeDetailActivity with
	 * prizeid 7. A jumpurl that does not parse as a URI is logged, and nothing is reported or
	 * opened.
	 */
	protected final void handleJumpUrl(JsonDataMap prize)
	{
		if (prize != null)
		{
			String jumpUrl = prize.getString("jumpurl");
			try
			{
				String rawQuery = new URI(jumpUrl).getRawQuery();
				reportUrl(prize.getString("clickurl"));
				HashMap<String, String> parseQuery = UiHelper.parseQuery(rawQuery, "&");
				String type = parseQuery.get("type");
				String target = parseQuery.get("target");

				if ("web".equals(type))
				{
					String url = null;
					try
					{
						url = URLDecoder.decode(parseQuery.get("url"), "UTF-8");
					}
					catch (UnsupportedEncodingException e)
					{
						e.printStackTrace();
						return;
					}
					if ("sdk_web".equals(target))
					{
						Intent intent = new Intent(this.activity, WebActivity.class);
						intent.putExtra("url", url);
						this.activity.startActivity(intent);
					}
					else
					{
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						// A link that no installed app handles is dropped.
						try
						{
							this.activity.startActivity(intent);
						}
						catch (ActivityNotFoundException e)
						{
							e.printStackTrace();
						}
					}
				}
				else if ("sdkcenter".equals(type))
				{
					if ("sdk_index".equals(target))
					{
						// Each sdkcenter branch opens its screen directly only when
						// ensureRegistered returns false; otherwise the matching Runnable is
						// handed to registration.
						if (!ensureRegistered(new OpenCenterRunnable(this)))
							openVTimeCenter();
					}
					else if ("sdk_usercenter".equals(target))
					{
						if (!ensureRegistered(new OpenUserCenterRunnable(this)))
						{
							Intent intent = new Intent(this.activity, IndexActivity.class);
							intent.putExtra("go", "usercenter");
							this.activity.startActivity(intent);
						}
					}
					else if ("sdk_detail".equals(target))
					{
						if (!ensureRegistered(new OpenPrizeDetailRunnable(this, parseQuery)))
						{
							Intent intent = new Intent(this.activity, PrizeDetailActivity.class);
							intent.putExtra("prizeid", parseQuery.get("objid"));
							this.activity.startActivity(intent);
						}
					}
				}
			}
			catch (URISyntaxException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Null or empty urls are ignored; each other url is reported by a ReportUrlTask on its own new
	 * thread.
	 */
	protected final void reportUrl(String url)
	{
		if (!TextUtils.isEmpty(url))
			new Thread(new ReportUrlTask(this, url)).start();
	}

	/**
	 * Unlike handleJumpUrl, this splits the action string on ';' and reports both tracking urls
	 * before dispatching.
	 */
	protected final void handleAction(JsonDataMap item)
	{
		HashMap<String, String> actionParams = UiHelper.parseQuery(item.getString("action"), ";");
		reportUrl(item.getString("csclicktrack"));
		reportUrl(item.getString("clicktrack"));
		if ("web".equals(actionParams.get("target")))
		{
			Intent intent = new Intent(this.activity, WebActivity.class);
			try
			{
				// If decoding fails, the intent is still started, but without a url extra.
				intent.putExtra("url", URLDecoder.decode(actionParams.get("url"), "UTF-8"));
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			intent.putExtra("title", actionParams.get("title"));
			this.activity.startActivity(intent);
		}
		else if ("inner_detail".equals(actionParams.get("target")))
		{
			Intent intent = new Intent(this.activity, PrizeDetailActivity.class);
			intent.putExtra("prizeid", actionParams.get("obj_id"));
			// The detail screen is started for a result with request code 11, and only when the
			// current activity is an IndexActivity; otherwise nothing opens.
			if (this.activity instanceof IndexActivity)
				this.activity.startActivityForResult(intent, 11);
		}
	}

	public final void openVTimeCenter()
	{
		if (!ensureRegistered(new StartIndexRunnable(this)))
		{
			Log.i("VTimeSDK", "openVTimeCenter()");
			this.activity.startActivity(new Intent(this.activity, IndexActivity.class));
		}
	}

	/**
	 * Stores the credentials for later ensureRegistered calls, then registers without a
	 * continuation.
	 */
	public final void register(String appKey, String appSecret, boolean testMode)
	{
		this.appKey = appKey;
		this.appSecret = appSecret;
		registerApp(this.appKey, this.appSecret, testMode, null);
	}

	/**
	 * Posts command 200000 with device details, plus userid when a user is known, to the reward
	 * endpoint; the test endpoint is used when UiConfig.testMode is on.
	 */
	public final void requestRewardData(RequestRewardCallback callback)
	{
		TreeMap<String, String> paramsMap = new TreeMap<String, String>();
		paramsMap.put("device_model", Build.MODEL);
		paramsMap.put("conn_type", ApiClient.getNetworkType(this.activity));
		paramsMap.put("os_version", Build.VERSION.RELEASE);
		if (UserSession.getInstance().userInfo != null)
			paramsMap.put("userid", UserSession.getInstance().getUserId());
		paramsMap.put("commandid", "200000");
		Log.i("VTimeSDK", "requestRewardData ...");
		String url = "http://track.sdkhost.example/api2/index.php";
		if (UiConfig.testMode)
			url = "http://track.sdkhost.example/api2/indextest.php";
		this.apiClient.postAsync(url, paramsMap, new RewardCallbackAdapter(this, callback));
	}

	/**
	 * Needs rewardData to be present in UserSession already; otherwise it only logs a warning.
	 */
	public final void showRewardView()
	{
		if (UserSession.getInstance().rewardData == null)
		{
			Log.w("VTimeSDK:", "reward data is null");
			return;
		}
		new TablePlaqueDialog().show(this.activity, UserSession.getInstance().rewardData);
	}

	// Starts registration with the runnable as continuation when no user is known yet
	private boolean ensureRegistered(Runnable onRegistered)
	{
		// Returns true when registration was started, telling the caller not to act now; returns
		// false when a user is already known.
		boolean registering = false;
		if (UserSession.getInstance().userInfo == null)
		{
			registering = true;
			registerApp(this.appKey, this.appSecret, UiConfig.testMode, onRegistered);
		}
		return registering;
	}

	public interface RequestRewardCallback{
		void onSuccess();

		void onFail(String message);
	}

}
