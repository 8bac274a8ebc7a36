package com.rennovio.sdk.ui;

import java.util.TimerTask;

/**
 * 定时器任务
 */
final class RefreshTask extends TimerTask {
	/**
	 * 外层引用
	 */
	final ADGrally grally;

	/**
	 * 构造函数
	 * 
	 * @param grally
	 *            外层引用
	 */
	RefreshTask(ADGrally grally) {
		super();
		this.grally = grally;
	}

	/*
	 * (非 Javadoc) <p>Title: run</p> <p>Description: 发送消息给广告画廊</p>
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// run executes on the Timer's thread, so it only posts message 1 to the gallery's handler.
		this.grally.handler.sendEmptyMessage(1);
	}

}
