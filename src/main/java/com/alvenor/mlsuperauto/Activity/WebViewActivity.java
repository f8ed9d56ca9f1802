/*
 * Shows a web page inside a WebView under a title bar. The page title and address come from the
 * "title" and "url" extras of the launching intent. JavaScript is enabled. The LmiotDialog loading
 * dialog is shown before loading starts and hidden in onPageFinished.
 */
package com.alvenor.mlsuperauto.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.alvenor.mlsuperauto.R;

public class WebViewActivity extends AppCompatActivity {
    WebView mWebView;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        initView();
        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");

        // mIdTitleBar is declared at the end of the class and bound in initView, so initView must
        // run before this line.
        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });

        LmiotDialog.show(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            // Calling loadUrl and returning true keeps every link the page follows inside this
            // WebView instead of passing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LmiotDialog.hidden();
            }
        });
        mWebView.loadUrl(mUrl);
    }

    private void initView() {
        mIdTitleBar = (LmiotTitleBar) findViewById(R.id.id_title_bar);
        mWebView = (WebView) findViewById(R.id.webView);
    }

    private LmiotTitleBar mIdTitleBar;
}
