package com.rennovio.sdk.ui;

import android.os.Handler;
import android.os.Message;

final class CommandResultHandler extends Handler
{
	final ApiClient apiClient;
	private final ApiClient.ApiCallback callback;

	CommandResultHandler(ApiClient apiClient, ApiClient.ApiCallback apiCallback)
	{
		super();
		this.apiClient = apiClient;
		callback = apiCallback;
	}

	@Override
	public final void handleMessage(Message message)
	{
		HttpExecutor.ApiResponse apiResponse;
		if (callback != null)
		{

			callback.onStart();
			if (message.obj == null) {
				callback.onFailure(HttpExecutor.ResultStatus.ERROR_UNKNOWN, "error unknown");
			} else {

				apiResponse = (HttpExecutor.ApiResponse) message.obj;
				if (apiResponse == null) {
					callback.onFailure(HttpExecutor.ResultStatus.ERROR_UNKNOWN, "error unknown");
				} else if (apiResponse.isSuccess()) {
					callback.onSuccess(apiResponse);
				} else
				{
					if (apiResponse.data != null) {
						callback.onFailure(apiResponse.status, (new StringBuilder()).append(apiResponse.data.getString("code")).append("  ").append(apiResponse.getMessage()).toString());
					} else {
						callback.onFailure(apiResponse.status, "error unknown");
					}
				}
			}
		}
	}
}
