/*
 * Keeps idle connections for as long as the response's Keep-Alive header says, or for 30 seconds
 * when the header gives no timeout.
 */
package com.rennovio.sdk.ui;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

final class KeepAliveStrategy extends DefaultConnectionKeepAliveStrategy
{

    @Override
    public final long getKeepAliveDuration(HttpResponse response, HttpContext context)
    {
        long duration = super.getKeepAliveDuration(response, context);
        // -1 is the base strategy's result when no timeout was given.
        if(duration == -1L)
            duration = 30000L;
        return duration;
    }
}
