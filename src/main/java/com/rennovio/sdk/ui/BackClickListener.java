package com.rennovio.sdk.ui;

import android.view.View;

/**
 * 后退
 */
final class BackClickListener implements View.OnClickListener {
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
	BackClickListener(LotteryFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/*
	 * (非 Javadoc) <p>Title: onClick</p> <p>Description: 监听点击事件</p>
	 * 
	 * @param v
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		// With no history the click does nothing, so it never leaves the fragment.
		if (this.fragment.webView != null && this.fragment.webView.canGoBack()) {
			this.fragment.webView.goBack();
		}
	}
}
