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


    VTimeWebViewClient(VTimeWebView webview1)
    {
        webView = webview1;
    }

    @Override
    public final void onPageFinished(WebView webview, String s)
    {
        super.onPageFinished(webview, s);
    }

    @Override
    public final void onPageStarted(WebView webview, String s, Bitmap bitmap)
    {
        super.onPageStarted(webview, s, bitmap);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        // true tells the WebView not to load the URL itself; only the http branch can return
        // anything else.
        boolean flag = true;
        // Checks run in order: the SDK scheme, then APK links, then http and https, then any other
        // scheme. The first match wins.
        if(s.startsWith("appsdk://web.example/"))
        {
        	VTimeWebView.handleSdkUrl(webView, s);
        } else
        if(s.endsWith(".apk") || s.endsWith(".APK"))
        {
            // Only ".apk" and ".APK" match; mixed-case endings fall through to the later branches.
            webView.currentUrl = s;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(s.trim());
            intent.setData(uri);
            // A link that no installed app handles is dropped.
            try
            {
                webView.getContext().startActivity(intent);
            }
            catch(ActivityNotFoundException activitynotfoundexception)
            {
                activitynotfoundexception.printStackTrace();
            }
        } else
        if(s.startsWith("http"))
        {
            webView.currentUrl = s;
            // The base implementation decides here, so the WebView normally loads http and https
            // pages itself.
            flag = super.shouldOverrideUrlLoading(webview, s);
        } else
        {
            // Any other scheme is handed to the system through a VIEW intent.
            webView.currentUrl = s;
            Intent intent1 = new Intent();
            intent1.setAction("android.intent.action.VIEW");
            Uri uri1 = Uri.parse(s.trim());
            intent1.setData(uri1);
            try
            {
                webView.getContext().startActivity(intent1);
            }
            catch(ActivityNotFoundException activitynotfoundexception1)
            {
                activitynotfoundexception1.printStackTrace();
            }
        }
        return flag;
    }

}
