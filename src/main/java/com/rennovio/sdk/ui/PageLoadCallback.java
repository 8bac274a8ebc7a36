/*
 * Handles one page of the task list that PrizeListFragment3.loadPage requested. A successful page
 * either replaces the list or is appended to it. The outcome also tells the list view whether more
 * pages can be loaded, and every list is kept in UserSession.tasks.
 */
package com.rennovio.sdk.ui;

import java.util.ArrayList;

final class PageLoadCallback extends ApiClient.ApiCallback {
	final PrizeListFragment3 owner;
	private final int page;

	PageLoadCallback(PrizeListFragment3 prizeListFragment, int page) {
		this.owner = prizeListFragment;
		this.page = page;
	}

	@Override
	public final void onSuccess(HttpExecutor.ApiResponse response) {
		if (response.isSuccess()) {
			ArrayList<JsonDataMap> tasks = (ArrayList<JsonDataMap>) response.data.getValue("data");
			// An empty page arrives as no list at all; it adds nothing.
			if (tasks == null)
				tasks = new ArrayList<JsonDataMap>();
			// A page shorter than the requested size of 20 counts as the last page. currentPage
			// advances only on a full page. Example: page 2 with 20 items sets currentPage to 2
			// and keeps loading enabled, while 7 items leaves currentPage alone and stops loading.
			if (tasks.size() < 20) {
				this.owner.mListView.finishLoading(false);
			} else {
				this.owner.currentPage = this.page;
				this.owner.mListView.finishLoading(true);
			}
			// Page 1 replaces the session list and builds a new adapter. Later pages append to the
			// existing list, so mAdapter must already exist from page 1.
			if (this.page == 1) {
				UserSession.getInstance().tasks = tasks;
				this.owner.mAdapter = this.owner.new TaskAdapter();
				this.owner.mListView.setAdapter(this.owner.mAdapter);
			} else {
				UserSession.getInstance().tasks.addAll(tasks);
				this.owner.mAdapter.notifyDataSetChanged();
			}
		} else {
			UiHelper.showToast(this.owner.getActivity(), response.getMessage());
		}
	}
}
