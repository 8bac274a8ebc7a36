/*
 * Runs on the thread that created it and turns a SendTask message into ApiCallback calls: onStart
 * always fires first, followed by either onSuccess or one onFailure. A message with no object,
 * which SendTask sends after an exception, is reported as ERROR_UNKNOWN.
 */
package com.rennovio.sdk.ui;

import android.os.Handler;
import android.os.Message;

final class SendResultHandler extends Handler
{
	private final ApiClient.ApiCallback callback;
	final ApiClient apiClient;

	SendResultHandler(ApiClient apiClient, ApiClient.ApiCallback callback)
	{
		super();
		this.apiClient = apiClient;
		this.callback = callback;
	}

	@Override
	public final void handleMessage(Message message)
	{
		if (callback != null)
		{

			callback.onStart();
			if (message.obj == null) {
				callback.onFailure(HttpExecutor.ResultStatus.ERROR_UNKNOWN, "error unknown");
			} else {

				HttpExecutor.ApiResponse apiResponse = (HttpExecutor.ApiResponse) message.obj;
				if (apiResponse == null) {
					callback.onFailure(HttpExecutor.ResultStatus.ERROR_UNKNOWN, "error unknown");
				} else if (apiResponse.isSuccess()) {
					callback.onSuccess(apiResponse);
				} else
				{
					if (apiResponse.data != null) {
						// The failure text is the server code and msg joined by two spaces, for
						// example 500  busy.
						callback.onFailure(apiResponse.status, apiResponse.data.getString("code") + "  " + apiResponse.getMessage());
					} else {
						callback.onFailure(apiResponse.status, "error unknown");
					}
				}
			}
		}
	}
}
