/*
 * Routes link loads in a VTimeWebView. SDK-scheme URLs go to handleSdkUrl, .apk links and non-http
 * schemes are handed to other apps through ACTION_VIEW, and http(s) URLs are left to the WebView,
 * which records currentUrl first.
 */
package com.rennovio.sdk.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class VTimeWebViewClient extends WebViewClient
{
    final VTimeWebView webView;


    VTimeWebViewClient(VTimeWebView webView)
    {
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        boolean override = true;
        // Returning true stops the WebView from loading the URL itself; only the http branch
        // changes this value.
        if(url.startsWith("appsdk://web.example/"))
        {
        	VTimeWebView.handleSdkUrl(webView, url);
        } else
        if(url.endsWith(".apk") || url.endsWith(".APK"))
        {
            webView.currentUrl = url;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
            // A link that no installed app handles is dropped.
            try
            {
                webView.getContext().startActivity(intent);
            }
            catch(ActivityNotFoundException e)
            {
                e.printStackTrace();
            }
        } else
        if(url.startsWith("http"))
        {
            webView.currentUrl = url;
            // The base WebViewClient returns false, so the WebView loads the page itself.
            override = super.shouldOverrideUrlLoading(view, url);
        } else
        {
            webView.currentUrl = url;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
            try
            {
                webView.getContext().startActivity(intent);
            }
            catch(ActivityNotFoundException e)
            {
                e.printStackTrace();
            }
        }
        return override;
    }

}
