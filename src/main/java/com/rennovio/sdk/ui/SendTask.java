package com.rennovio.sdk.ui;

import android.os.Handler;
import android.os.Message;

import java.util.Map;
import java.util.TreeMap;

import org.apache.http.client.methods.HttpRequestBase;

final class SendTask implements Runnable
{
	private final Map params;
	private final String url;
	private final Handler handler;
	private final ApiClient.ApiCallback callback;
	final ApiClient apiClient;
	SendTask(ApiClient apiClient, Map map, String urlstr, Handler hd, ApiClient.ApiCallback apiCallback)
	{
		super();
		this.apiClient = apiClient;
		params = map;
		url = urlstr;
		handler = hd;
		callback = apiCallback;
	}

	@Override
	public final void run()
	{
		TreeMap param;
		param = this.apiClient.signParams(params);
		try {
			HttpExecutor.ApiResponse response;
			ApiClient apiClient = this.apiClient;
			HttpRequestBase request = ApiClient.createPostRequest(this.url, param);
			response = apiClient.execute(request);
			Message message = new Message();
			message.obj = response;
			this.handler.sendMessage(message);
		} catch (Exception e) {
			if (this.callback != null) {
				Message message = new Message();
				message.what = -1;
				this.handler.sendMessage(message);
			}
		}
	}
}
