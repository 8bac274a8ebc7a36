package com.rennovio.sdk.ui;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 监听返回到列表窗体
 */
final class ConfirmResultListener implements DialogInterface.OnClickListener {
	/**
	 * 外层引用
	 */
	final PrizeDetailActivity activity;
	
	/**
	 * 构造函数
	 * @param activity 外层引用
	 */
	ConfirmResultListener(PrizeDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
	/* (非 Javadoc)
	 * <p>Title: onClick</p>
	 * <p>Description: 监听事件返回到列表窗体，并显示我的奖品列表</p>
	 * @param dialog
	 * @param which
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The activity that started this one receives result code 11 with page set to 3, and then
		// this screen closes.
		Intent intent = new Intent();  
        intent.putExtra("page", 3);  
        this.activity.setResult(11, intent);  
        this.activity.finish();
	}
}
