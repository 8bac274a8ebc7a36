/*
 * Timer task that checks whether a download request got a response. If no response has arrived, it
 * marks the downloader as timed out. It then either resubmits a new Downloader to the service's
 * thread pool, within the retry limit and only in AOUT_MD5_VERIFY mode, or reports ERROR_TIMEOUT
 * and resets the loader bean. Exceptions from the check are logged instead of escaping the timer
 * thread.
 */
package com.welrerio.ge.service;

import com.welrerio.ge.bean.DownBean;
import com.welrerio.ge.bean.DownLoaderBean;

import java.util.Timer;
import java.util.TimerTask;

class RequestCheckTask extends TimerTask {
	private final DownLoaderBean loaderBean;
	private final Timer timer;
	final Downloader downloader;

	RequestCheckTask(Downloader downloader, DownLoaderBean loaderBean, Timer timer) {
		this.downloader = downloader;
		this.loaderBean = loaderBean;
		this.timer = timer;
	}

	private void checkRequest(DownLoaderBean loaderBean) {
		if (downloader.response == null) {

			downloader.setTimedOut(true);

			// With maxRequestNum 3, the request counts 0, 1 and 2 each allow a retry, and at 3 the
			// error branch runs. A cancelled download also goes to the error branch.
			if (downloader.maxRequestNum > loaderBean.getRequestDownNum()
					&& !loaderBean.isCancelDown()) {

				loaderBean.setRequestDownNum(loaderBean.getRequestDownNum() + 1);

				loaderBean.setRunning(true);

				DownBean downBean = loaderBean.getDownBean();

				switch (downloader.service.downloaderMode) {

				// automatic MD5 verification mode
				case DownService.AOUT_MD5_VERIFY:

					downloader.service.log(loaderBean.getId()
							+ " 号下载空间，下载为，AOUT_MD5_VERIFY  自动验证md5模式,因down 请求超时，重新开启");

					Downloader retryDownloader = null;

					// The path and MD5 constructor is used only when both strings are non-null and
					// non-empty.
					if (downBean != null && downBean.getAbsoluteMd5() != null
							&& downBean.getAbsolutePath() != null && downBean.getAbsoluteMd5().length() > 0
							&& downBean.getAbsolutePath().length() > 0) {

						retryDownloader = new Downloader(
								downloader.service, loaderBean, downBean.getAbsolutePath(),
								downBean.getAbsoluteMd5());

					} else {

						retryDownloader = new Downloader(
								downloader.service, loaderBean);

					}
					downloader.service.threadPoolExecutor
							.execute(retryDownloader);

					break;

				// Modes other than AOUT_MD5_VERIFY still increment the counter and set running,
				// but start no retry.
				default:
					break;
				}

			} else {

				downloader.service
						.log(loaderBean.getId()
								+ " 号下载空间，下载为，AOUT_MD5_VERIFY  自动验证md5模式,因down 请求超时，而且已经超过了最大的错误次数,提示错误吧");

				DownBean downBean = loaderBean.getDownBean();

				if (downloader.service.listener != null)
					downloader.service.listener.onDownError(downBean, DownService.ERROR_TIMEOUT);

				// Clearing the bean, zeroing the counter and setting the cancel flag keep the
				// loader from retrying this download again.
				loaderBean.setDownBean(null);

				loaderBean.setRequestDownNum(0);

				loaderBean.setRunning(false);

				loaderBean.setCancelDown(true);

			}

		}

		// Reached whether or not a response arrived, so the timer stops after a check that
		// completes.
		timer.cancel();

	}

	@Override
	public void run() {

		try {

			checkRequest(this.loaderBean);

		} catch (Exception e) {

			downloader.service.log(e);

		}

	}

}
