/*
 * Sends an Apache HttpClient request and reduces the reply to an ApiResponse holding a
 * ResultStatus and, on success, the parsed JSON. execute delegates to executeAndParse, which calls
 * sendRequest, reads the body, removes a byte order mark and parses the body if it starts with a
 * brace. Every failure becomes a status instead of being thrown, so callers always get a response
 * object.
 */
package com.rennovio.sdk.ui;

import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class HttpExecutor
{

	/**
	 * A non-static inner class, so each instance is tied to the HttpExecutor that created it.
	 */
	public final class ApiResponse
	{
		JsonDataMap data;
		public ResultStatus status;

		public ApiResponse()
		{
			status = ResultStatus.NORMAL;
			data = null;
		}

		/**
		 * Either 0 or 200 in the code field counts as success. In executeAndParse, status stays
		 * NORMAL only once data has been set, and the short-circuit keeps data from being read
		 * otherwise.
		 */
		public final boolean isSuccess()
		{
			return status == ResultStatus.NORMAL && ("0".equals(data.getString("code")) || "200".equals(data.getString("code")));
		}

		public final String getMessage()
		{
			return data.getString("msg");
		}
	}

	public static enum ResultStatus
	{
		NORMAL, ERROR_CONN, ERROR_SERVER, ERROR_PARSE, ERROR_TOKEN_INVALIDATE, ERROR_UNKNOWN
	}

	// Drops a leading UTF-8 byte order mark.
	private static String stripBom(String text) {
		byte[] bytes;
		// Null and empty input come back as an empty string, never null.
		if(TextUtils.isEmpty(text)) {
			text = "";
		} else {
			try {
				bytes = text.getBytes("UTF-8");
				if(bytes == null) {
					text = "";
					return text;
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				text = "";
				return text;
			}

			if(bytes.length >= 3 && "EF".equals(Integer.toHexString(bytes[0] & 255).toUpperCase()) && "BB".equals(Integer.toHexString(bytes[1] & 255).toUpperCase()) && "BF".equals(Integer.toHexString(bytes[2] & 255).toUpperCase())) {
				text = new String(bytes, 3, bytes.length - 3);
				return text;
			}
		}

		return text;
	}
	private ApiResponse executeAndParse(HttpRequestBase httpRequestBase)
	{
		ApiResponse response=new ApiResponse();
		HttpResponse httpResponse = null;
		try
		{
			httpResponse = sendRequest(httpRequestBase);
			if(httpResponse==null)
			{
				response.status =  ResultStatus.ERROR_CONN;

			}else {
				int statusCode = httpResponse.getStatusLine().getStatusCode();
				String content = null;
				try {
					// An OutOfMemoryError while reading leaves content empty, which a 200 reply
					// then reports as ERROR_SERVER.
					content = EntityUtils.toString(httpResponse.getEntity());
					content = content.trim();
				} catch(OutOfMemoryError oom) {
					oom.printStackTrace();
					content = "";
				}

				if(statusCode == HttpStatus.SC_OK) {
					response.status = ResultStatus.NORMAL;
					if(TextUtils.isEmpty(content)) {
						response.status = ResultStatus.ERROR_SERVER;
					} else {
						content = stripBom(content);
						// Only a JSON object is accepted: a top-level array or plain text gives
						// ERROR_SERVER, and a malformed object throws into the catch block as
						// ERROR_PARSE.
						if(content.startsWith("{")) {
							JSONObject jsonObject = new JSONObject(content);
							response.data = new JsonDataMap(jsonObject);
						} else {
							response.status = ResultStatus.ERROR_SERVER;
						}

					}
				} else {
					// A non-200 reply aborts the request, and the body is discarded without being
					// parsed.
					httpRequestBase.abort();
					response.status = ResultStatus.ERROR_SERVER;

				}
			}
		}catch (Exception e)
		{
			response.status =  ResultStatus.ERROR_PARSE;
			httpRequestBase.abort();
		}finally {
			if(httpResponse!=null)
			{
				try {
					// Runs on every path that received a response, so the entity is consumed and
					// the connection released.
					httpResponse.getEntity().consumeContent();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return response;
	}




	/**
	 * 发送请求
	 */
	private static HttpResponse sendRequest(HttpRequestBase httpRequestBase) {
		HttpResponse response = null;
		// The client is chosen by request type: a POST goes through executePost on the
		// tag_http_post client and a GET through the tag_http_get client. A null request, any
		// other type, or an exception yields null, which the caller reports as ERROR_CONN.
		if (httpRequestBase != null) {
			try {
				if (httpRequestBase instanceof HttpPost) {
					HttpPost httpPost = (HttpPost) httpRequestBase;
					response = HttpClientFactory.getClient("tag_http_post").executePost(httpPost);
				} else if (httpRequestBase instanceof HttpGet) {
					HttpGet httpGet = (HttpGet) httpRequestBase;
					response = HttpClientFactory.getClient("tag_http_get").execute(httpGet);
				}
			} catch (IOException e) {
				e.printStackTrace();
				httpRequestBase.abort();
				response = null;
			} catch (Exception e) {
				e.printStackTrace();
				httpRequestBase.abort();
				response = null;
			}
		}
		return response;
	}

	protected final ApiResponse execute(HttpRequestBase httpRequestBase)
	{
		return executeAndParse(httpRequestBase);
	}
}
