package com.rennovio.sdk.ui;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

final class RetryHandler
    implements HttpRequestRetryHandler
{
    @Override
    public final boolean retryRequest(IOException ioexception, int i, HttpContext httpcontext)
    {
        boolean flag;
        // i is the execution count, so at most one retry follows the first attempt.
        if(i >= 2)
            flag = false;
        else
        if(ioexception instanceof NoHttpResponseException)
        {
            // A server that closed without replying is retried, even for requests with a body.
            flag = true;
        } else
        {
            // A handshake failure is never retried.
            if(ioexception instanceof SSLHandshakeException)
                return false;
            HttpRequest httprequest = (HttpRequest)httpcontext.getAttribute("http.request");
            // Other I/O errors are retried only for requests without a body, such as GET.
            flag = !(httprequest instanceof HttpEntityEnclosingRequest);
        }
        return flag;
    }
}
