package com.rennovio.sdk.ui;

import android.os.Handler;
import android.os.Message;

import java.util.Map;
import java.util.TreeMap;

import org.apache.http.client.methods.HttpRequestBase;

final class CommandTask implements Runnable
{
	private final Map params;
	private final String commandId;
	private final Handler handler;
	private final ApiClient.ApiCallback callback;
	final ApiClient apiClient;
	CommandTask(ApiClient apiClient, Map map, String commandid, Handler hd, ApiClient.ApiCallback apiCallback)
	{
		super();
		this.apiClient = apiClient;
		params = map;
		commandId = commandid;
		handler = hd;
		callback = apiCallback;
	}

	@Override
	public final void run()
	{
		TreeMap param;
		try {
			params.put("commandid",this.commandId);
			param = this.apiClient.signParams(params);
			HttpExecutor.ApiResponse response;
			ApiClient apiClient = this.apiClient;
			HttpRequestBase request = ApiClient.createPostRequest("http://track.sdkservice.example/api2/sdkdata.php", param);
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
