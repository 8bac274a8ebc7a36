/*
 * Relays the lottery web view's events to the hosting activity, but only when that activity is an
 * IndexActivity. In every other case, including a detached fragment whose getActivity returns
 * null, the events are dropped.
 */
package com.rennovio.sdk.ui;

/**
 * 处理webview的事件
 */
final class LotteryWebViewListener implements VTimeWebView.WebViewListener {
	/**
	 * 外层引用
	 */
	final LotteryFragment fragment;

	/**
	 * 构造函数
	 * 
	 * @param fragment
	 *            外层引用
	 */
	LotteryWebViewListener(LotteryFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onDataChanged() {
		if (this.fragment.getActivity() instanceof IndexActivity) {
			((IndexActivity) this.fragment.getActivity()).refreshTitle();
		}
	}

	/*
	 * (非 Javadoc) <p>Title: onMessage</p> <p>Description: 接收消息</p>
	 * 
	 * @param data
	 * 
	 * @see com.rennovio.sdk.ui.VTimeWebView.WebViewListener#onMessage(java.lang.String)
	 */
	@Override
	public final void onMessage(String data) {
		// The message payload is not read; any message only asks the title view to update its
		// promo visibility.
		if (this.fragment.getActivity() instanceof IndexActivity) {
			IndexActivity activity = (IndexActivity) this.fragment
					.getActivity();
			activity.titleView.updatePromoVisibility();
		}
	}
}
