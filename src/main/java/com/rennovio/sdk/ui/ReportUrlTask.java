/*
 * Meant to run off the UI thread, because execute blocks until the server replies.
 */
package com.rennovio.sdk.ui;

import org.apache.http.client.methods.HttpGet;

/**
 * Sends one GET to a tracking url. The answer is not read, and a failure is only logged.
 */
final class ReportUrlTask implements Runnable {
	final VTimeSDKManager owner;
	private final String url;

	ReportUrlTask(VTimeSDKManager manager, String url) {
		this.owner = manager;
		this.url = url;
	}

	@Override
	public final void run() {
		HttpGet request = new HttpGet(this.url);
		try {
			// consumeContent reads the body to its end, which frees the connection for the named
			// client. On failure, abort frees it instead.
			HttpClientFactory.getClient("tag_http_get").execute(request).getEntity().consumeContent();
		} catch (Exception e) {
			e.printStackTrace();
			request.abort();
		}
	}
}
