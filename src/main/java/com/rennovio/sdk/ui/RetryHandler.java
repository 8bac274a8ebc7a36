/*
 * Decides whether HttpClient repeats a request after an I/O error, using the count of attempts
 * made so far.
 */
package com.rennovio.sdk.ui;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

final class RetryHandler
    implements HttpRequestRetryHandler
{
    @Override
    public final boolean retryRequest(IOException exception, int executionCount, HttpContext context)
    {
        boolean retry;
        // At most one retry follows the first attempt.
        if(executionCount >= 2)
            retry = false;
        else
        if(exception instanceof NoHttpResponseException)
        {
            retry = true;
        } else
        {
            // Handshake failures, such as an untrusted certificate, are never retried.
            if(exception instanceof SSLHandshakeException)
                return false;
            HttpRequest request = (HttpRequest)context.getAttribute(ExecutionContext.HTTP_REQUEST);
            // Other I/O errors retry only requests without an entity, such as a GET, and never a
            // POST, whose body may already have been sent.
            retry = !(request instanceof HttpEntityEnclosingRequest);
        }
        return retry;
    }
}
