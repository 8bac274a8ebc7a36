/*
 * Background job for postAsync. It signs the parameters, posts them as JSON to the given address,
 * and passes the ApiResponse to the handler, or an empty message after an exception.
 */
package com.rennovio.sdk.ui;

import android.os.Handler;
import android.os.Message;

import java.util.Map;
import java.util.TreeMap;

import org.apache.http.client.methods.HttpRequestBase;

final class SendTask implements Runnable
{
	private final Map<String, String> params;
	private final String url;
	private final Handler handler;
	private final ApiClient.ApiCallback callback;
	final ApiClient apiClient;
	SendTask(ApiClient apiClient, Map<String, String> params, String url, Handler handler, ApiClient.ApiCallback callback)
	{
		super();
		this.apiClient = apiClient;
		this.params = params;
		this.url = url;
		this.handler = handler;
		this.callback = callback;
	}

	@Override
	public final void run()
	{
		// Unlike CommandTask, this only reads the caller's map, because signParams copies it.
		TreeMap<String, String> signedParams = this.apiClient.signParams(params);
		try {
			HttpRequestBase request = ApiClient.createPostRequest(this.url, signedParams);
			Message message = new Message();
			message.obj = this.apiClient.execute(request);
			this.handler.sendMessage(message);
		} catch (Exception e) {
			if (this.callback != null) {
				Message message = new Message();
				// what is set, but the handler checks only obj, which is null here, so the result
				// is ERROR_UNKNOWN.
				message.what = -1;
				this.handler.sendMessage(message);
			}
		}
	}
}
