package com.rennovio.sdk.ui;

import java.util.ArrayList;

final class PageLoadCallback extends ApiClient.ApiCallback {
	final PrizeListFragment3 owner;
	private final int page;

	PageLoadCallback(PrizeListFragment3 prizeListFragment, int x) {
		this.owner = prizeListFragment;
		this.page = x;
	}

	@Override
	public final void onSuccess(HttpExecutor.ApiResponse response) {
		if (response.isSuccess()) {
			ArrayList<JsonDataMap> messages = (ArrayList<JsonDataMap>) response.data.getValue("data");
			// An empty page arrives as no list at all; it adds nothing.
			if (messages == null)
				messages = new ArrayList<JsonDataMap>();
			if (messages.size() < 20) {
				this.owner.mListView.finishLoading(false);
			} else {
				this.owner.currentPage = this.page;
				this.owner.mListView.finishLoading(true);
			}
			if (this.page == 1) {
				UserSession.getInstance().messages = messages;
				this.owner.mAdapter = this.owner.new PrizeAdapter();
				this.owner.mListView.setAdapter(this.owner.mAdapter);
			} else {
				UserSession.getInstance().messages.addAll(messages);
				this.owner.mAdapter.notifyDataSetChanged();
			}
		} else {
			UiHelper.showToast(this.owner.getActivity(), response.getMessage());
		}
	}
}
