/*
 * Two pool tasks work together per download. run() arms a one-shot Timer with RequestCheckTask
 * after service.requestTimeout ms and starts a DownloadRunnable on the service's pool.
 * downloadFile connects; if timedOut was set in the meantime, it returns without reporting.
 * Otherwise it stores the connection in response, copies the body, optionally checks the MD5 and
 * reports one outcome. timedOut and response are shared with the check task, and the slot's cancel
 * flag with DownService.cancel.
 */
package com.welrerio.ge.service;

import com.welrerio.ge.bean.DownBean;
import com.welrerio.ge.bean.DownLoaderBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Timer;

/**
 * Runs one slot's download. A RequestCheckTask on a timer sends the request again when the server
 * has not answered in time; a request that answers after that gives way to the new one.
 */
class Downloader implements Runnable {
	/**
	 * Used as both the connect and the read timeout, in ms. By default it is longer than
	 * service.requestTimeout (10000).
	 */
	private static final int READ_TIMEOUT = 30000;
	final DownService service;
	final int maxRequestNum = 3;
	/**
	 * Stays null until a response code arrives while timedOut is still false.
	 */
	volatile HttpURLConnection response;
	private volatile boolean timedOut;
	private final DownLoaderBean loaderBean;
	private final String path;
	private final String md5;

	Downloader(DownService service, DownLoaderBean loaderBean) {
		// With a null md5, the MD5 check in downloadFile is skipped.
		this(service, loaderBean, loaderBean.getDownBean().getAbsolutePath(), null);
	}

	Downloader(DownService service, DownLoaderBean loaderBean, String path, String md5) {
		this.service = service;
		this.loaderBean = loaderBean;
		this.path = path;
		this.md5 = md5;
	}

	void setTimedOut(boolean timedOut) {
		this.timedOut = timedOut;
	}

	@Override
	public void run() {
		Timer timer = new Timer();
		// Fires once after service.requestTimeout ms, on the Timer's own thread rather than on the
		// pool.
		timer.schedule(new RequestCheckTask(this, loaderBean, timer), service.requestTimeout);
		// run() returns at once; the transfer runs as its own pool task.
		service.threadPoolExecutor.execute(new DownloadRunnable(this, loaderBean.getDownBean(), path));
	}

	void downloadFile(DownBean downBean, String absolutePath) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(downBean.getUrl()).openConnection();
			connection.setConnectTimeout(READ_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			// Blocks until the server answers or READ_TIMEOUT passes; a failure goes to the catch
			// below.
			int code = connection.getResponseCode();
			// A request answered after it was marked timed out drops out silently. It makes no
			// listener call, and the finally leaves running as it is, so only the newer request
			// reports.
			if (timedOut)
				return;
			response = connection;
			// Any code other than 200, e.g. 404 or 206, ends with ERROR_HTTP.
			if (code != HttpURLConnection.HTTP_OK) {
				error(downBean, DownService.ERROR_HTTP);
				return;
			}
			// getContentLength gives -1 when the length is unknown, and that value is stored as
			// the total size.
			downBean.setTotalSize(connection.getContentLength());
			// A cancelled copy leaves a partial file, so the file is deleted before ERROR_CANCEL
			// is reported.
			if (!copy(connection.getInputStream(), downBean, absolutePath)) {
				new File(absolutePath).delete();
				error(downBean, DownService.ERROR_CANCEL);
			} else if (service.downloaderMode == DownService.AOUT_MD5_VERIFY && md5 != null && md5.length() > 0
					&& !md5.equalsIgnoreCase(fileMd5(absolutePath))) {
				// Reached only in AOUT_MD5_VERIFY mode with a non-empty expected hash that
				// differs, ignoring case, from the 32-digit hex digest. The bad file is deleted.
				service.log(loaderBean.getId() + " 号下载空间，md5 不符");
				new File(absolutePath).delete();
				error(downBean, DownService.ERROR_MD5);
			} else if (service.listener != null) {
				// The final progress event comes first because copy throttles its reports, and the
				// last chunk may not have been reported.
				service.listener.onDownProgress(downBean);
				service.listener.onDownFinish(downBean);
			}
		} catch (Exception e) {
			service.log(e);
			// A timed-out request's exception is only logged, not reported.
			if (!timedOut)
				error(downBean, DownService.ERROR_IO);
		} finally {
			if (connection != null)
				connection.disconnect();
			// Only a request that was not superseded marks the slot as stopped.
			if (!timedOut)
				loaderBean.setRunning(false);
		}
	}

	/**
	 * Writes the body to the file and reports progress at most every 200 ms. Returns false when
	 * the slot is cancelled on the way.
	 */
	private boolean copy(InputStream in, DownBean downBean, String absolutePath) throws IOException {
		// Truncates any file already at the path.
		OutputStream out = new FileOutputStream(absolutePath);
		try {
			byte[] buffer = new byte[8192];
			long start = System.currentTimeMillis();
			long lastReport = 0;
			long done = 0;
			int n;
			while ((n = in.read(buffer)) != -1) {
				// Checked after each read, so a cancel takes effect within one buffer, once the
				// blocking read returns.
				if (loaderBean.isCancelDown())
					return false;
				out.write(buffer, 0, n);
				done += n;
				long now = System.currentTimeMillis();
				downBean.setDownSize(done);
				// Bytes per second since start; Math.max(1, ...) avoids dividing by zero in the
				// first millisecond. E.g. 8192 bytes after 4 ms gives 2048000.0.
				downBean.setSpeed(done * 1000.0 / Math.max(1, now - start));
				// lastReport starts at 0, so the first chunk is always reported. After that, at
				// most one report goes out per 200 ms.
				if (now - lastReport >= 200 && service.listener != null) {
					lastReport = now;
					service.listener.onDownProgress(downBean);
				}
			}
			return true;
		} finally {
			// Both streams are closed on success, cancel and exceptions alike; the caller
			// disconnects the connection.
			out.close();
			in.close();
		}
	}

	private void error(DownBean downBean, int code) {
		if (service.listener != null)
			service.listener.onDownError(downBean, code);
	}

	private static String fileMd5(String absolutePath) throws Exception {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		InputStream in = new FileInputStream(absolutePath);
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1)
				digest.update(buffer, 0, n);
		} finally {
			in.close();
		}
		// Signum 1 makes the digest a positive number, and %032x pads with leading zeros, so a
		// digest whose first byte is 0x0a still prints as "0a…".
		return String.format("%032x", new BigInteger(1, digest.digest()));
	}
}
