/*
 * Handles the registration reply. It stores the app id and user info in UserSession, then runs an
 * optional follow-up task. Failures are only logged.
 */
package com.rennovio.sdk.ui;

import android.util.Log;

final class RegisterCallback extends ApiClient.ApiCallback {
	final VTimeSDKManager owner;
	private final Runnable onRegistered;
	
	RegisterCallback(VTimeSDKManager sdk, Runnable onRegistered) {
		this.owner = sdk;
		this.onRegistered = onRegistered;
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

	@Override
	public final void onSuccess(HttpExecutor.ApiResponse response) {
		// The session fields are filled before onRegistered runs, so the follow-up task can read
		// them. A null follow-up is skipped.
		if (response.isSuccess()) {
			Log.i("VTimeSDK", "register success");
			UserSession.getInstance().appId = response.data.getString("appid");
			UserSession.getInstance().userInfo = (JsonDataMap)response.data.getValue("userinfo");
			if (this.onRegistered != null) {
				this.onRegistered.run();
			}
		} else {
			Log.e("VTimeSDK", response.getMessage());
		}
	}

	@Override
	public final void onFailure(HttpExecutor.ResultStatus rs, String errorMessage) {
		Log.e("VTimeSDK", errorMessage);
	}
}
