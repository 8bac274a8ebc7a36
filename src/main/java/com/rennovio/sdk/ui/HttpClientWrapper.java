/*
 * Wraps one DefaultHttpClient so the SDK's requests share a single client. POST requests go out
 * only after any default proxy setting on that client has been cleared.
 */
package com.rennovio.sdk.ui;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;

final class HttpClientWrapper {
	private DefaultHttpClient client;
	protected String tag;

	protected HttpClientWrapper(DefaultHttpClient client, String tag) {
		this.client = client;
		this.tag = tag;
	}

	protected final HttpResponse executePost(final HttpPost post) throws IOException {
		// A DEFAULT_PROXY parameter on the shared client's params is removed before the POST, so
		// the POST goes direct. The removal stays in place for every later request on the same
		// client.
		if (client.getParams().getParameter(ConnRoutePNames.DEFAULT_PROXY) != null)
			client.getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
		return client.execute(post);
	}

	/**
	 * Passes the request through unchanged and uses whatever proxy parameter is currently set.
	 */
	protected final HttpResponse execute(final HttpUriRequest request) throws IOException {
		return this.client.execute(request);
	}
}
