/*
 * Background job that sends one command to the fixed endpoint and passes the resulting ApiResponse
 * to a handler.
 */
package com.rennovio.sdk.ui;

import android.os.Handler;
import android.os.Message;

import java.util.Map;
import java.util.TreeMap;

import org.apache.http.client.methods.HttpRequestBase;

final class CommandTask implements Runnable
{
	private final Map<String, String> params;
	private final String commandId;
	private final Handler handler;
	private final ApiClient.ApiCallback callback;
	final ApiClient apiClient;
	CommandTask(ApiClient apiClient, Map<String, String> params, String commandId, Handler handler, ApiClient.ApiCallback callback)
	{
		super();
		this.apiClient = apiClient;
		this.params = params;
		this.commandId = commandId;
		this.handler = handler;
		this.callback = callback;
	}

	@Override
	public final void run()
	{
		try {
			// Writes commandid into the caller's own map, so the map must be mutable and non-null;
			// a null map throws here and is reported through the catch block.
			params.put("commandid",this.commandId);
			TreeMap<String, String> signedParams = this.apiClient.signParams(params);
			HttpRequestBase request = ApiClient.createPostRequest(this.apiClient.apiUrl, signedParams);
			Message message = new Message();
			// execute blocks on the network; the handler delivers the result on the thread it
			// belongs to.
			message.obj = this.apiClient.execute(request);
			this.handler.sendMessage(message);
		} catch (Exception e) {
			if (this.callback != null) {
				Message message = new Message();
				// The message carries no object, which the handler reports as ERROR_UNKNOWN; what
				// is never read there. If there is no callback, nothing is sent.
				message.what = -1;
				this.handler.sendMessage(message);
			}
		}
	}
}
