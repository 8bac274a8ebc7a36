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
	static private VTimeSDKManager instance = null;
	Activity activity;
	protected ApiClient apiClient;
	private String appKey;
	private String appSecret;

	private VTimeSDKManager(Context paramContext)
	{
		TreeMap<String, String> localTreeMap = new TreeMap<String, String>();
		String str = getDeviceId(paramContext);
		if (TextUtils.isEmpty(str))
		{
			str = "";
			Log.w("VTimeSDK", "deviceId is empty!");
		}
		else
		{
			Log.i("VTimeSDK", "deviceId=" + str);
		}
		localTreeMap.put("appkey", this.appKey);
		localTreeMap.put("appsecret", this.appSecret);
		localTreeMap.put("device_id", str);
		localTreeMap.put("caller", "001");
		localTreeMap.put("sdk_version", "2.1");
		localTreeMap.put("packagename", paramContext.getPackageName());
		String str2 = String.valueOf(paramContext.getResources().getDisplayMetrics().widthPixels);
		localTreeMap.put("width_px", new StringBuilder(str2).toString());
		String str3 = String.valueOf(paramContext.getResources().getDisplayMetrics().heightPixels);
		localTreeMap.put("height_px", new StringBuilder(str3).toString());
		localTreeMap.put("api_version", "1.0");
		localTreeMap.put("channel", "default");
		new SignatureBuilder();
		String str4 = SignatureBuilder.computeSignature("SDK_SIGN_KEY_PLACEHOLDER");
		this.apiClient = new ApiClient(localTreeMap, str4);
		UiConfig.accentColor = paramContext.getResources().getColor(ResourceIds.colorId(paramContext, "vtime_theme_block"));
		UiConfig.dividerColor = paramContext.getResources().getColor(ResourceIds.colorId(paramContext, "vtime_theme_font"));
		UiConfig.styleIndex = ResourceIds.drawableId(paramContext, "vtime_title_bg");
		UiConfig.unsetValue = paramContext.getResources().getColor(ResourceIds.colorId(paramContext, "vtime_title_font"));
	}

	// Reads the cached id from external storage, otherwise builds a new one and caches it
	private static String getDeviceId(Context paramContext)
	{
		BufferedReader localBufferedReader = null;
		String str2 = Environment.getExternalStorageDirectory().getPath();
		File localFile1 = new File(str2 + "/vtime/id.cfg");
		StringBuilder localStringBuilder = new StringBuilder();
		if (localFile1.exists())
		{
			InputStream localInputStream = null;
			try
			{
				localInputStream = new FileInputStream(localFile1);
			}
			catch (FileNotFoundException localFileNotFoundException1)
			{
			}
			if (localInputStream != null)
			{
				byte[] arrayOfByte = new byte[16384];
				try
				{
					int m;
					while ((m = localInputStream.read(arrayOfByte)) != -1)
					{
						localStringBuilder.append(new String(arrayOfByte, 0, m, "UTF-8"));
					}
				}
				catch (IOException localIOException1)
				{
				}
				finally
				{
					try
					{
						localInputStream.close();
					}
					catch (IOException ka2)
					{
						ka2.printStackTrace();
					}
				}
			}
			if (!TextUtils.isEmpty(localStringBuilder.toString()))
				return localStringBuilder.toString();
		}
		WifiInfo localWifiInfo = ((WifiManager) paramContext.getSystemService("wifi")).getConnectionInfo();
		if (localWifiInfo != null)
		{
			String str3 = localWifiInfo.getMacAddress();
			if (!TextUtils.isEmpty(str3))
				localStringBuilder.append(str3);
		}
		TelephonyManager localTelephonyManager = (TelephonyManager) paramContext.getSystemService("phone");
		String str4 = localTelephonyManager.getDeviceId();
		if (!TextUtils.isEmpty(str4))
			localStringBuilder.append(str4);
		String str5 = localTelephonyManager.getSimSerialNumber();
		if (!TextUtils.isEmpty(str5))
			localStringBuilder.append(str5);
		if (TextUtils.isEmpty(localStringBuilder.toString()))
			localStringBuilder.append(UUID.randomUUID().toString());
		if (localFile1.exists())
			localFile1.delete();
		localFile1.getParentFile().mkdirs();
		OutputStreamWriter localOutputStreamWriter = null;
		try
		{
			localOutputStreamWriter = new OutputStreamWriter(new FileOutputStream(localFile1));
			String str6 = Md5Util.md5(localStringBuilder.toString());
			ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(str6.getBytes());
			localBufferedReader = new BufferedReader(new InputStreamReader(localByteArrayInputStream));
			char[] localObject2 = new char[1024];
			int j;
			while ((j = localBufferedReader.read(localObject2)) != -1)
			{
				localOutputStreamWriter.write(localObject2, 0, j);
			}
			localOutputStreamWriter.flush();
		}
		catch (FileNotFoundException localFileNotFoundException2)
		{
			localFileNotFoundException2.printStackTrace();
		}
		catch (IOException localIOException2)
		{
			localIOException2.printStackTrace();
		}
		finally
		{
			if (localOutputStreamWriter != null)
			{
				try
				{
					localOutputStreamWriter.close();
				}
				catch (IOException localIOException3)
				{
					localIOException3.printStackTrace();
				}
			}
			if (localBufferedReader != null)
			{
				try
				{
					localBufferedReader.close();
				}
				catch (IOException localIOException4)
				{
					localIOException4.printStackTrace();
				}
			}
		}
		return Md5Util.md5(localStringBuilder.toString());
	}

	private void registerApp(String paramString1, String paramString2, boolean paramBoolean, Runnable paramRunnable)
	{
		if (TextUtils.isEmpty(paramString1))
			Log.e("VTimeSDK", "app key is empty!");
		else if (TextUtils.isEmpty(paramString2))
			Log.e("VTimeSDK", "app secret is empty!");
		else
		{
			UiConfig.enabled = paramBoolean;
			this.apiClient.getCommonParams().put("appkey", paramString1);
			this.apiClient.getCommonParams().put("appsecret", paramString2);
			String str = this.apiClient.getNetworkType(this.activity);
			if (TextUtils.isEmpty(str))
			{
				Log.e("VTimeSDK", "netword not connected");
			}
			else
			{
				Log.i("VTimeSDK", "register ... ");
				this.apiClient.getCommonParams().put("device_model", Build.MODEL);
				this.apiClient.getCommonParams().put("conn_type", str);
				this.apiClient.getCommonParams().put("os_version", Build.VERSION.RELEASE);
				RegisterCallback localRegisterCallback = new RegisterCallback(this, paramRunnable);
				this.apiClient.postCommand("010101", new TreeMap<String, String>(), localRegisterCallback);
			}
		}
	}

	public static VTimeSDKManager getIntence(Activity paramActivity)
	{
		if (instance == null)
		{
			instance = new VTimeSDKManager(paramActivity);
			UiConfig.fontScale = paramActivity.getResources().getDisplayMetrics().density;
			new Thread(new ImageCacheCleaner(instance)).start();
		}
		instance.activity = paramActivity;
		return instance;
	}

	protected final void closeActivity(Activity paramActivity)
	{
		if (paramActivity != null)
			paramActivity.finish();
		this.apiClient.postCommand("090909", new HashMap<String, String>(), null);
		UserSession.getInstance().clearSession();
	}

	protected final void handleJumpUrl(JsonDataMap paramJsonDataMap)
	{
		if (paramJsonDataMap != null)
		{
			String jumpUrl = paramJsonDataMap.getString("jumpurl");
			try
			{
				String rawQuery = new URI(jumpUrl).getRawQuery();
				reportUrl(paramJsonDataMap.getString("clickurl"));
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
						Context context = this.activity;
						Intent intent = new Intent(context, WebActivity.class);
						intent.putExtra("url", url);
						context.startActivity(intent);
					}
					else
					{
						Intent intent = new Intent("android.intent.action.VIEW");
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

	protected final void reportUrl(String paramString)
	{
		if (!TextUtils.isEmpty(paramString))
			new Thread(new ReportUrlTask(this, paramString)).start();
	}

	protected final void handleAction(JsonDataMap paramJsonDataMap)
	{
		HashMap<String, String> actionParams = UiHelper.parseQuery(paramJsonDataMap.getString("action"), ";");
		reportUrl(paramJsonDataMap.getString("csclicktrack"));
		reportUrl(paramJsonDataMap.getString("clicktrack"));
		if ("web".equals(actionParams.get("target")))
		{
			Intent localIntent1 = new Intent(this.activity, WebActivity.class);
			try
			{
				String str = URLDecoder.decode(actionParams.get("url"), "UTF-8");
				localIntent1.putExtra("url", str);
			}
			catch (UnsupportedEncodingException localUnsupportedEncodingException)
			{
				localUnsupportedEncodingException.printStackTrace();
			}
			localIntent1.putExtra("title", actionParams.get("title"));
			this.activity.startActivity(localIntent1);
		}
		else if ("inner_detail".equals(actionParams.get("target")))
		{
			Intent localIntent2 = new Intent(this.activity, PrizeDetailActivity.class);
			localIntent2.putExtra("prizeid", actionParams.get("obj_id"));
			if ((this.activity instanceof IndexActivity))
				((IndexActivity) this.activity).startActivityForResult(localIntent2, 11);
		}
	}

	public final void openVTimeCenter()
	{
		if (!ensureRegistered(new StartIndexRunnable(this)))
		{
			Log.i("VTimeSDK", "openVTimeCenter()");
			Intent localIntent = new Intent(this.activity, IndexActivity.class);
			this.activity.startActivity(localIntent);
		}
	}

	public final void register(String paramString1, String paramString2, boolean paramBoolean)
	{
		this.appKey = paramString1;
		this.appSecret = paramString2;
		registerApp(this.appKey, this.appSecret, paramBoolean, null);
	}

	public final void requestRewardData(RequestRewardCallback paramRequestRewardCallback)
	{
		TreeMap<String, String> paramsMap = new TreeMap<String, String>();
		paramsMap.put("device_model", Build.MODEL);
		paramsMap.put("conn_type", this.apiClient.getNetworkType(this.activity));
		paramsMap.put("os_version", Build.VERSION.RELEASE);
		if (UserSession.getInstance().userInfo != null)
			paramsMap.put("userid", UserSession.getInstance().getUserId());
		paramsMap.put("commandid", "200000");
		Log.i("VTimeSDK", "requestRewardData ...");
		RewardCallbackAdapter localRewardCallbackAdapter = new RewardCallbackAdapter(this, paramRequestRewardCallback);
		String str = "http://track.sdkhost.example/api2/index.php";
		if (UiConfig.enabled)
			str = "http://track.sdkhost.example/api2/indextest.php";
		this.apiClient.postAsync(str, paramsMap, localRewardCallbackAdapter);
	}

	public final void showRewardView()
	{
		if (UserSession.getInstance().settings == null)
		{
			Log.w("VTimeSDK:", "reward data is null");
			return;
		}
		new TablePlaqueDialog().show(this.activity, UserSession.getInstance().settings);
	}

	// Starts registration with the runnable as continuation when no user is known yet
	private boolean ensureRegistered(Runnable paramRunnable)
	{
		boolean contains = false;
		if (UserSession.getInstance().userInfo == null)
		{
			contains = true;
			registerApp(this.appKey, this.appSecret, UiConfig.enabled, paramRunnable);
		}
		return contains;
	}

	public interface RequestRewardCallback{
		void onSuccess();

		void onFail(String message);
	}

}
