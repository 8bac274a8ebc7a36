/*
 * Signs request parameters and sends them as JSON POST bodies on background threads, then returns
 * results to an ApiCallback through handlers. signParams merges the common parameters with the
 * per-call ones in a sorted map, adds a millisecond timestamp and attaches an MD5 sign. postAsync
 * and postCommand each create a handler on the calling thread and then start a thread running
 * SendTask or CommandTask. Those tasks call execute, inherited from HttpExecutor, and post the
 * ApiResponse back to that handler.
 */
package com.rennovio.sdk.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

final class ApiClient extends HttpExecutor
{
	/**
	 * Fixed endpoint used by CommandTask; postAsync posts to whatever address its caller passes
	 * instead.
	 */
	final String apiUrl = "http://track.sdkservice.example/api2/sdkdata.php";
	public static String TAG = "HttpTools";
	private final String signKey;
	/**
	 * Parameters added to every signed request; the constructor replaces this initial map with the
	 * caller's map, which signParams copies into a TreeMap before signing.
	 */
	private Map<String, String> commonParams = new TreeMap<String, String>();

	public ApiClient(Map<String, String> commonParams, String signKey)
	{
		if (commonParams == null)
			throw new IllegalArgumentException("commonPramas is null");
		if (TextUtils.isEmpty(signKey))
			throw new IllegalArgumentException("skey is empty");
		this.signKey = signKey;
		this.commonParams = commonParams;
		// The returned client is not kept; sendRequest fetches the client for the same tag again
		// on each POST.
		HttpClientFactory.getClient("tag_http_post");
	}

	/**
	 * Returns WIFI, 2G, 3G, 4G, or MOBILE for any other cellular subtype, and an empty string when
	 * nothing is connected or the network is neither Wi-Fi nor mobile.
	 */
	protected static String getNetworkType(Context context)
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected())
		{
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
				return "WIFI";
			if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
			{
				int subtype = networkInfo.getSubtype();
				if (subtype == TelephonyManager.NETWORK_TYPE_GPRS || subtype == TelephonyManager.NETWORK_TYPE_CDMA
						|| subtype == TelephonyManager.NETWORK_TYPE_EDGE)
					return "2G";
				if (subtype == TelephonyManager.NETWORK_TYPE_EVDO_0 || subtype == TelephonyManager.NETWORK_TYPE_EVDO_A
						|| subtype == TelephonyManager.NETWORK_TYPE_EVDO_B || subtype == TelephonyManager.NETWORK_TYPE_HSDPA
						|| subtype == TelephonyManager.NETWORK_TYPE_UMTS)
					return "3G";
				else if(subtype == TelephonyManager.NETWORK_TYPE_LTE)
				{
					return "4G";
				}
			    return "MOBILE";
			}
		}
		return "";
	}
	/**
	 * Concatenates the values in the map's iteration order, with no keys or separators, appends
	 * the key and hashes the result; for a TreeMap {a=1, b=2} and key k the hashed text is 12k. An
	 * exception while iterating stops the loop, and the sign covers only the values gathered up to
	 * that point.
	 */
	private static String buildSign(Map<String, String> map, String key)
	{
		StringBuffer p = new StringBuffer();
		try {
			Set<Map.Entry<String, String>> entset = map.entrySet();
			Iterator<Map.Entry<String, String>> set;
			Map.Entry<String, String> ent;
			if (entset != null)
			{
				set = entset.iterator();
				if (set != null)
					while (set.hasNext())
					{
						ent=set.next();
						if(ent!=null)
							p.append(ent.getValue());
					}
			}
		}catch (Exception e)
		{

		}
		return Md5Util.md5(p.append(key).toString());
	}
	/**
	 * Sends the signed map as one JSON object in the raw POST body rather than as form fields.
	 */
	static HttpRequestBase createPostRequest(String url, Map<String, String> params)
	{
		HttpPost httpRequest = new HttpPost(url);
		httpRequest.setHeader("content_type", "text/xml");
		httpRequest.setEntity(new ByteArrayEntity(new JSONObject(params).toString().getBytes()));
		return httpRequest;
	}
	/**
	 * Appends the signed parameters as a UTF-8 query string, using & when the address already has
	 * a query; each call gets a fresh timestamp and sign.
	 */
	protected final String buildUrl(String url, Map<String, String> params)
	{
		TreeMap<String, String> temp = signParams(params);

		if (url.contains("?"))
			url += "&";
		else
			url += "?";
		List<BasicNameValuePair> nvpl = null;
		Iterator<Map.Entry<String, String>> sets = temp.entrySet().iterator();

		nvpl = new LinkedList<BasicNameValuePair>();
		while (sets.hasNext())
		{
			Map.Entry<String, String> ent = sets.next();
			nvpl.add(new BasicNameValuePair(ent.getKey(), ent.getValue()));
		}
		url += URLEncodedUtils.format(nvpl, "UTF-8");
		return url;
	}
	protected final Map<String, String> getCommonParams()
	{
		return commonParams;
	}

	/**
	 * Per-call values override common ones with the same key. timestmp is added before hashing, so
	 * the sign covers it; sign itself is added afterwards, so it is not part of its own input.
	 */
	protected final TreeMap<String, String> signParams(Map<String, String> params)
	{
		TreeMap<String, String> tempParams = new TreeMap<String, String>();
		tempParams.putAll(commonParams);
		if (params != null)
			tempParams.putAll(params);
		tempParams.put("timestmp", System.currentTimeMillis() + "");
		tempParams.put("sign", buildSign(tempParams, signKey));
		return tempParams;
	}
	/**
	 * The handler binds to the calling thread's Looper, so this must be called on a thread that
	 * has one, and the callback runs on that thread.
	 */
	public final void postAsync(String url, Map<String, String> params, ApiCallback apiCallback)
	{
		SendResultHandler apiHandler = new SendResultHandler(this, apiCallback);
		new Thread(new SendTask(this, params, url, apiHandler, apiCallback)).start();
	}
	public final void postCommand(String commandid, Map<String, String> params, ApiCallback apiCallBack)
	{
		CommandResultHandler cmdHandler = new CommandResultHandler(this, apiCallBack);
		new Thread(new CommandTask(this, params, commandid, cmdHandler, apiCallBack)).start();
	}
	public static class ApiCallback {

		public void onStart()  {
		}

		public void onFailure(ResultStatus status, String message) {
		}

		public void onSuccess(ApiResponse response) {
		}


	}


}
