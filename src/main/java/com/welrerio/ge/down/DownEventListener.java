/*
 * Listener the screen registers with DownService. Each event rewrites the shared message buffer,
 * then posts UPDATE_DOWN_MESS so MainHandler redraws on the main thread.
 */
package com.welrerio.ge.down;

import com.welrerio.ge.bean.DownBean;
import com.welrerio.ge.service.DownService;

/**
 * Turns the service's events, which come on its worker threads, into the screen's message text
 * and an update message for its handler.
 */
class DownEventListener implements DownService.OnDownListener {
	final MainActivity activity;

	DownEventListener(MainActivity activity) {
		this.activity = activity;
	}

	private void show(DownBean downBean, String message) {
		// Holding the sb lock keeps downBean and the text in step with what MainHandler reads
		// under the same lock. The message is sent only after the lock is released.
		synchronized (activity.sb) {
			activity.downBean = downBean;
			activity.sb.setLength(0);
			activity.sb.append(message);
		}
		activity.sendMessage(activity.UPDATE_DOWN_MESS);
	}

	@Override
	public void onDownProgress(DownBean downBean) {
		show(downBean, "正在下载 " + downBean.getTitle());
	}

	@Override
	public void onDownFinish(DownBean downBean) {
		show(downBean, "下载完成 " + downBean.getAbsolutePath());
	}

	@Override
	public void onDownError(DownBean downBean, int code) {
		// ERROR_CANCEL gets its own text; any other code, e.g. 2 for ERROR_HTTP, is shown as a
		// number.
		show(downBean, code == DownService.ERROR_CANCEL ? "下载已取消" : "下载失败，错误码 " + code);
	}
}
