/*
 * Forwards each page title a VTimeWebView receives to that view's listener, if one is set;
 * WebViewTitleListener shows it in WebActivity.
 */
package com.rennovio.sdk.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class VTimeWebChromeClient extends WebChromeClient
{

    final VTimeWebView webView;

    VTimeWebChromeClient(VTimeWebView webView)
    {
        this.webView = webView;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title)
    {
        super.onReceivedTitle(view, title);
        if(webView.listener != null)
        {
            webView.listener.onMessage(title);
        }
    }
}
