package com.rennovio.sdk.ui;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

final class HttpClientWrapper {
	private DefaultHttpClient client;
	protected String baseUrl;

	protected HttpClientWrapper(DefaultHttpClient client, String baseUrl) {
		this.client = client;
		this.baseUrl = baseUrl;
	}

	protected final HttpResponse executePost(final HttpPost post) throws IOException {
		final DefaultHttpClient client = this.client;
		if ((HttpHost)client.getParams().getParameter("http.route.default-proxy") != null)
			client.getParams().removeParameter("http.route.default-proxy");
		HttpResponse execute = client.execute(post);
		return execute;
	}

	protected final HttpResponse execute(final HttpUriRequest request) throws IOException {
		HttpResponse httpResponse = this.client.execute(request);
		HttpResponse synchronousExecute = httpResponse;
		return synchronousExecute;
	}
}
