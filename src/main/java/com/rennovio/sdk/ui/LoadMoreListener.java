package com.rennovio.sdk.ui;

/**
 * 加载更多监听
 */
final class LoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
	/**
	 * 外层引用
	 */
	final MsgActivity activity;
	
	/**
	 * 构造函数
	 * @param activity 外层引用
	 */
	LoadMoreListener(MsgActivity activity) {
		super();
		this.activity = activity;
	}
	
	/* (非 Javadoc)
	 * <p>Title: onLoadMore</p>
	 * <p>Description: 监听加载更多事件</p>
	 * @return
	 * @see com.rennovio.sdk.ui.LoadMoreListView.OnLoadMoreListener#onLoadMore()
	 */
	@Override
	public final boolean onLoadMore() {

		// Requests the page after the last one that loaded successfully.
		this.activity.loadPage(this.activity.page + 1);
		return true;
	}
}
