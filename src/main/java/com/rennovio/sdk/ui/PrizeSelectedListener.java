package com.rennovio.sdk.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 滚动条选择事件
 */
final class PrizeSelectedListener implements AdapterView.OnItemSelectedListener {
	/**
	 * 外层引用
	 */
	final PrizeDetailActivity activity;
	
	/**
	 * 构造函数
	 * @param activity 外层引用
	 */
	PrizeSelectedListener(PrizeDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
	/* (非 Javadoc)
	 * <p>Title: onItemSelected</p>
	 * <p>Description: 监听选择事件，选择后更新前景图</p>
	 * @param parent
	 * @param view
	 * @param index
	 * @param id
	 * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
		// Redraws the page indicator for the selected image, with as many marks as prizeImages has
		// entries.
		this.activity.imageView.setImageBitmap(UiHelper.createPageIndicator(this.activity.prizeImages.length, index % this.activity.prizeImages.length));
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		
	}
	
}
