package com.rennovio.sdk.ui;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 验证手机号码
 */
final class ValidatePhoneClickListener implements DialogInterface.OnClickListener {
	/**
	 * 外层引用
	 */
	final PrizeDetailActivity activity;
	
	/**
	 * 构造函数
	 * @param activity 外层引用
	 */
	ValidatePhoneClickListener(PrizeDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
	/* (非 Javadoc)
	 * <p>Title: onClick</p>
	 * <p>Description: 监听点击事件，显示手机号码验证窗口</p>
	 * @param dialog
	 * @param which
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Opens phone validation on top of the prize detail, which stays open. No result is
		// requested back.
		Intent intent = new Intent(this.activity, ValidatePhoneActivity.class);
		this.activity.startActivity(intent);
	}
}
