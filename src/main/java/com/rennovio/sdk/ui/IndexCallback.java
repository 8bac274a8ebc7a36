/*
 * Handles the index request for IndexActivity. On success it stores the nested data object in
 * UserSession and refreshes the title. On failure it shows an error and retries after three
 * seconds.
 */
package com.rennovio.sdk.ui;

import android.os.Handler;

final class IndexCallback extends ApiClient.ApiCallback
{
	final IndexActivity activity;
	IndexCallback(IndexActivity indexActivity)
	{
		activity=indexActivity;
	}
	@Override
	public final void onSuccess(HttpExecutor.ApiResponse result)
	{
		if (result.isSuccess())
		{
			UserSession.getInstance().userInfo = (JsonDataMap) result.data.getValue("data");
			activity.refreshTitle();

		}
	}

	@Override
	public final void onFailure(HttpExecutor.ResultStatus status, String msg)
	{
		if (activity.shouldRefresh)
		{
			activity.showRefreshError();
			// Each failed retry schedules another one until shouldRefresh becomes false.
			new Handler().postDelayed(new RetryRunnable(this), 3000);
		}
	}
}
