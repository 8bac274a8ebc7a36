package com.rennovio.sdk.ui;

import android.view.View;

/**
 * 刷新
 */
final class ReloadClickListener implements View.OnClickListener {
	/**
	 * 外层引用
	 */
	final LotteryFragment fragment;
	
	/**
	 * 构造函数
	 * @param fragment 外层引用
	 */
	ReloadClickListener(LotteryFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	/* (非 Javadoc)
	 * <p>Title: onClick</p>
	 * <p>Description: 监听点击事件</p>
	 * @param v
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		// webView stays null until onCreateView runs, so an early click is ignored.
		if (this.fragment.webView != null) {
			this.fragment.webView.reload();
		}
	}
}
