/*
 * A ListView that fires a load-more callback when the user scrolls to the end. While a page is
 * loading, it shows a centered spinner in a footer row. The view registers itself as its own
 * scroll listener and forwards every event to any listener set from outside. The loading and
 * hasMore flags gate the callback until the caller reports back through finishLoading.
 */
package com.rennovio.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

	private OnLoadMoreListener loadMoreListener;
	/**
	 * Holds the caller's listener, because the list's real scroll listener is always this view
	 * itself.
	 */
	private OnScrollListener scrollListener;
	private RelativeLayout footerLayout;
	private ProgressBar progressBar;
	private int scrollState;
	/**
	 * Set when a load fires and cleared only by finishLoading, so at most one load is outstanding
	 * at a time.
	 */
	private boolean loading = false;
	/**
	 * Once finishLoading(false) is called, no further loads fire.
	 */
	private boolean hasMore = true;

	public LoadMoreListView(Context context) {
		super(context);
		initFooter(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFooter(context);
	}

	public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFooter(context);
	}

	public interface OnLoadMoreListener {
		/**
		 * 当滚动到底部自动加载时触发这个方法
		 * 
		 * @return 返回是否需要进行加载更多 true 需要进行加载更多 ，false 不需要进行加载更多
		 */
		public boolean onLoadMore();
	}

	private void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	private void initFooter(Context context) {
		footerLayout = new RelativeLayout(context);
		footerLayout.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));

		progressBar = new ProgressBar(context);
		// Sizes are converted from dp: at density 2, the spinner is 64 px square with 6 px
		// padding.
		int size = Math.round(context.getResources().getDisplayMetrics().density * 32);
		int padding = Math.round(context.getResources().getDisplayMetrics().density * 3);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		progressBar.setPadding(padding, padding, padding, padding);
		progressBar.setLayoutParams(lp);
		progressBar.setIndeterminate(true);
		progressBar.setVisibility(View.GONE);
		footerLayout.addView(progressBar);
		// The footer is not selectable, so a tap on the spinner row is no item click.
		addFooterView(footerLayout, null, false);
		// Calls super directly, because this class's own setOnScrollListener only stores the
		// external listener.
		super.setOnScrollListener(this);
	}

	public final void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		this.loadMoreListener = onLoadMoreListener;
	}

	/**
	 * Must be called after every load, even when onLoadMore returned false. Until then, loading
	 * stays true and no further load can fire.
	 */
	public final void finishLoading(boolean hasMore) {
		this.loading = false;
		this.hasMore = hasMore;
		hideProgress();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
		if (loadMoreListener != null) {
			// When every item, footer included, is on screen, the list cannot scroll further, so
			// no load fires.
			if (visibleItemCount == totalItemCount) {
				hideProgress();
				return;
			}
			// Fires once the last visible position reaches the end. With 20 rows plus the footer,
			// totalItemCount is 21, so first = 15 and visible = 6 triggers it.
			boolean loadMore = (totalItemCount > 0)
					&& (firstVisibleItem + visibleItemCount >= totalItemCount);

			// Loads fire only while the list is moving, not from layout passes while it is idle.
			if (hasMore && !loading && loadMore && scrollState != SCROLL_STATE_IDLE) {
                loading = true;
                Log.i("LoadMoreListView", "onLoadMore");
				// The spinner appears only when the listener says a load is under way.
				if (loadMoreListener.onLoadMore()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

}
