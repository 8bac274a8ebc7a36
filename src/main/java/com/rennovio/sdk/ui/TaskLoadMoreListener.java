/*
 * When the list reaches its end, asks PrizeListFragment3 to load the page after currentPage, and
 * it always returns true.
 */
package com.rennovio.sdk.ui;

final class TaskLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
	final PrizeListFragment3 owner;
	
	TaskLoadMoreListener(PrizeListFragment3 prizeListFragment) {
		this.owner = prizeListFragment;
	}

	@Override
	public final boolean onLoadMore() {
		this.owner.loadPage(this.owner.currentPage + 1);
		return true;
	}
}
