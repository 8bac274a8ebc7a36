package com.rennovio.sdk.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class VTimeWebChromeClient extends WebChromeClient
{

    final VTimeWebView webView;

    VTimeWebChromeClient(VTimeWebView webview)
    {
        webView = webview;
    }

    @Override
    public final void onReceivedTitle(WebView webview, String s)
    {
        super.onReceivedTitle(webview, s);
        // Page titles are forwarded to the listener, and with no listener the title is ignored.
        if(webView.listener != null)
        {
            webView.listener.onMessage(s);
        }
    }
}
