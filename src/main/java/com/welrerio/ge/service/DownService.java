/*
 * Bound service that starts downloads on a growable thread pool and keeps a list of slots.
 * download() wraps the DownBean in a new DownLoaderBean and runs a Downloader, which arms a
 * timeout check and starts the transfer as a second pool task. cancel() only sets the cancel flag
 * on every slot holding that bean, and the copy loop notices it. Events go to whichever listener
 * is set when they fire.
 */
package com.welrerio.ge.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.welrerio.ge.bean.DownBean;
import com.welrerio.ge.bean.DownLoaderBean;
import com.welrerio.ge.util.MMYLog;

import java.util.ArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs each download in its own slot on a worker pool and tells the listener how it goes.
 */
public class DownService extends Service {
	/** Mode 1: a download with an MD5 is checked against it when done. */
	public static final int AOUT_MD5_VERIFY = 1;
	/**
	 * Error codes passed to OnDownListener.onDownError.
	 */
	public static final int ERROR_IO = 1;
	public static final int ERROR_HTTP = 2;
	public static final int ERROR_MD5 = 3;
	public static final int ERROR_CANCEL = 4;
	public static final int ERROR_TIMEOUT = 5;
	private static final String TAG = "DownService";

	/**
	 * Core size 0, no upper bound and a SynchronousQueue: each task gets a thread at once, reusing
	 * an idle one when available. Threads idle for 60 s end. Because of this, a Downloader and the
	 * transfer task it starts never queue behind each other.
	 */
	final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L,
			TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
	int downloaderMode = AOUT_MD5_VERIFY;
	/** Milliseconds a request may wait for the server's answer before it is sent again. */
	public int requestTimeout = 10000;
	/**
	 * Volatile because the worker threads read it while the screen sets it.
	 */
	volatile OnDownListener listener;
	private final ArrayList<DownLoaderBean> slots = new ArrayList<DownLoaderBean>();

	public interface OnDownListener {
		void onDownProgress(DownBean downBean);

		void onDownFinish(DownBean downBean);

		void onDownError(DownBean downBean, int code);
	}

	public class DownBinder extends Binder {
		public DownService getService() {
			return DownService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new DownBinder();
	}

	@Override
	public void onDestroy() {
		// shutdownNow interrupts the pool's running tasks before the service goes away.
		threadPoolExecutor.shutdownNow();
		super.onDestroy();
	}

	public void setOnDownListener(OnDownListener listener) {
		this.listener = listener;
	}

	void log(String message) {
		MMYLog.i(TAG, message);
	}

	void log(Throwable tr) {
		MMYLog.e(TAG, tr);
	}

	public synchronized void download(DownBean downBean) {
		// Ids count from 1 in call order. Slots are only added, so both the list and the ids keep
		// growing.
		DownLoaderBean loaderBean = new DownLoaderBean(slots.size() + 1);
		loaderBean.setDownBean(downBean);
		loaderBean.setRunning(true);
		slots.add(loaderBean);
		// The path and MD5 are read from the bean once, here, and fixed in the Downloader.
		threadPoolExecutor.execute(new Downloader(this, loaderBean, downBean.getAbsolutePath(),
				downBean.getAbsoluteMd5()));
	}

	/**
	 * Matches by identity, so only the very object passed to download is cancelled. A bean that
	 * was never started matches nothing.
	 */
	public synchronized void cancel(DownBean downBean) {
		for (DownLoaderBean loaderBean : slots) {
			if (loaderBean.getDownBean() == downBean)
				loaderBean.setCancelDown(true);
		}
	}
}
