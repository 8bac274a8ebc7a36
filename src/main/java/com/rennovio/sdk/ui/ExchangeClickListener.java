package com.rennovio.sdk.ui;

import android.view.View;

/**
 * 兑换操作
 */
final class ExchangeClickListener implements View.OnClickListener {
	/**
	 * 外层引用
	 */
	final PrizeDetailActivity activity;
	
	/**
	 * 构造函数
	 * @param activity 外层引用
	 */
	ExchangeClickListener(PrizeDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
	/* (非 Javadoc)
	 * <p>Title: onClick</p>
	 * <p>Description: 监听点击事件，进行兑换操作</p>
	 * @param v
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		// The exchange logic lives in the static PrizeDetailActivity.exchange; this only forwards
		// the click.
		PrizeDetailActivity.exchange(this.activity);
	}
}
