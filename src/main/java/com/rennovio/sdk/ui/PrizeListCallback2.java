/*
 * Handles the prize list response for PrizeListFragment2. The "prize" array is stored as
 * UserSession.orders, and the fragment switches between its list and its empty view.
 */
package com.rennovio.sdk.ui;

import android.view.View;

import java.util.ArrayList;

final class PrizeListCallback2 extends ApiClient.ApiCallback {
	final PrizeListFragment2 owner;

	PrizeListCallback2(PrizeListFragment2 mainActivity) {
		this.owner = mainActivity;
	}

	@Override
	public final void onSuccess(HttpExecutor.ApiResponse response) {
		if (!response.isSuccess()) {
			UiHelper.showToast(owner.getActivity(), response.getMessage());
		} else {
			UserSession.getInstance().orders = 
					(ArrayList<JsonDataMap>) response.data.getValue("prize");
			// A missing or empty list shows the empty view and leaves the list's current adapter
			// untouched.
			if (UserSession.getInstance().orders != null && UserSession.getInstance().orders.size() > 0) {
				this.owner.emptyView.setVisibility(View.GONE);
				this.owner.listView.setAdapter(this.owner.new PrizeAdapter());
			} else	this.owner.emptyView.setVisibility(View.VISIBLE);							
		}
	}
	@Override
	public final void onFailure(HttpExecutor.ResultStatus rs, String errorMessage) {
		this.owner.emptyView.setVisibility(View.VISIBLE);
	}
}
