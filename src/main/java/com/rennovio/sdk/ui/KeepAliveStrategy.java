package com.rennovio.sdk.ui;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

final class KeepAliveStrategy extends DefaultConnectionKeepAliveStrategy
{

    KeepAliveStrategy()
    {
    }

    @Override
    public final long getKeepAliveDuration(HttpResponse httpresponse, HttpContext httpcontext)
    {
        long l = super.getKeepAliveDuration(httpresponse, httpcontext);
        // -1 means the response gave no keep-alive timeout; such connections are then kept for 30
        // s.
        if(l == -1L)
            l = 30000L;
        return l;
    }
}
