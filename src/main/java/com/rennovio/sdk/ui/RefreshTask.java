package com.rennovio.sdk.ui;

import java.util.TimerTask;

/**
 * 定时器任务
 */
final class RefreshTask extends TimerTask {
	/**
	 * 外层引用
	 */
	final AdGallery gallery;

	/**
	 * 构造函数
	 * 
	 * @param gallery
	 *            外层引用
	 */
	RefreshTask(AdGallery gallery) {
		super();
		this.gallery = gallery;
	}

	/*
	 * (非 Javadoc) <p>Title: run</p> <p>Description: 发送消息给广告画廊</p>
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// run executes on the Timer's thread, so it only posts message 1 to the gallery's handler.
		this.gallery.handler.sendEmptyMessage(1);
	}

}
