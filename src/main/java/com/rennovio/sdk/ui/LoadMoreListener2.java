package com.rennovio.sdk.ui;

final class LoadMoreListener2 implements LoadMoreListView.OnLoadMoreListener {
	final PrizeListFragment3 owner;
	
	LoadMoreListener2(PrizeListFragment3 prizeListFragment) {
		this.owner = prizeListFragment;
	}

	@Override
	public final boolean onLoadMore() {
		this.owner.loadPage(this.owner.currentPage + 1);
		return true;
	}
}
