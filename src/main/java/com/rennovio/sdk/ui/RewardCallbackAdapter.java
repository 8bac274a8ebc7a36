/*
 * Handles the reward-data request. The "data" map is stored in UserSession.rewardData, and the
 * outcome is passed on to an optional RequestRewardCallback.
 */
package com.rennovio.sdk.ui;

import android.util.Log;

final class RewardCallbackAdapter extends ApiClient.ApiCallback {
	private final VTimeSDKManager.RequestRewardCallback callback;
	final VTimeSDKManager owner;

	RewardCallbackAdapter(VTimeSDKManager manager, VTimeSDKManager.RequestRewardCallback callback) {
		this.owner = manager;
		this.callback = callback;
	}

	@Override
	public final void onStart() {}

	@Override
	public final void onSuccess(HttpExecutor.ApiResponse response) {
		Log.i("VTimeSDK", "requestRewardData success");
		// Stored whatever the response's own status is. isSuccess is not checked here.
		UserSession.getInstance().rewardData = (JsonDataMap)response.data.getValue("data");
		if (this.callback != null)
			this.callback.onSuccess();
	}

	@Override
	public final void onFailure(HttpExecutor.ResultStatus rs, String errorMessage) {
		// Both the failure callback and the warning log run only when a callback was given.
		if (this.callback != null) {
			this.callback.onFail(errorMessage);
			Log.w("VTimeSDK", "requestRewardData error," + errorMessage);
		}
	}
}
