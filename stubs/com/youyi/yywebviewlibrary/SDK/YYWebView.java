// Stands in for the web view library's YYWebView: a WebView that loads a page and reports its title, its HTML,
// page start and finish, and links of other schemes (opened in their app unless the listener takes them).
package com.youyi.yywebviewlibrary.SDK;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class YYWebView extends WebView {

    public interface OnWebListener {
        void onTitleBack(String title);

        void onHtmlSource(String html);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        boolean onUrlSchemeBack(String url);
    }

    public YYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Context context, String url, OnWebListener listener) {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                listener.onTitleBack(title);
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    return false;
                }
                if (!listener.onUrlSchemeBack(link)) {
                    openUrlByPhone(link);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String link, Bitmap favicon) {
                listener.onPageStarted(view, link, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String link) {
                listener.onPageFinished(view, link);
                view.evaluateJavascript("document.documentElement.outerHTML", html -> listener.onHtmlSource(html));
            }
        });
        loadUrl(url);
    }

    public void fresh() {
        reload();
    }

    /** Opens url outside, in the phone's browser or the app that owns its scheme. */
    public void openUrlByPhone(String url) {
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
