/*
 * A Runnable that makes a single downloadFile call for the given bean and target path, on whatever
 * thread executes it.
 */
package com.welrerio.ge.service;

import com.welrerio.ge.bean.DownBean;

class DownloadRunnable implements Runnable {
	private final String absolutePath;
	private final DownBean downBean;
	final Downloader downloader;

	DownloadRunnable(Downloader downloader, DownBean downBean, String absolutePath) {
		this.absolutePath = absolutePath;
		this.downBean = downBean;
		this.downloader = downloader;
	}

	@Override
	public void run() {

		downloader.downloadFile(downBean, absolutePath);

	}


}
