package com.rennovio.sdk.ui;

import android.view.View;

/**
 * 关闭事件
 */
final class CloseClickListener implements View.OnClickListener {
	/**
	 * 外层引用
	 */
	final PrizeDetailActivity activity;
	
	/**
	 * 构造函数
	 * @param activity 外层引用
	 */
	CloseClickListener(PrizeDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
	/* (非 Javadoc)
	 * <p>Title: onClick</p>
	 * <p>Description: 监听按钮点击事件</p>
	 * @param v
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		// Closes without setting a result, so the caller receives the default cancelled result.
		this.activity.finish();
	}
}
