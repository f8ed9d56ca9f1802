/*
 * Hosts a YYWebView for the page named by the "url" intent extra and shows the "title" extra in
 * the title bar. The title bar's menu button opens a popup of page actions. A static loading
 * dialog is opened before the web view starts loading, and only the onPageFinished callback closes
 * it.
 */
package com.alvenor.mlsuperauto.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.alvenor.mlsuperauto.R;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.youyi.yywebviewlibrary.SDK.YYWebView;

public class ByWebViewActivity extends AppCompatActivity {

    private LmiotTitleBar mIdTitleBar;
    private YYWebView     mIdWebView;
    private String        mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_by_webview);

        initView();

        // The extras are read after initView so the title bar field exists. A missing extra gives
        // null, which is passed as is to setTitle and to init.
        String title = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");

        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onMenuClick(View v) {
                showMenu(v);
            }
        });

        // The dialog must be shown before init, since a fast page load could reach onPageFinished
        // and its hidden call before a later show.
        LmiotDialog.show(this);
        mIdWebView.init(this, mUrl, new YYWebView.OnWebListener() {
            @Override
            public void onTitleBack(String title) {
            }

            @Override
            public void onHtmlSource(String html) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LmiotDialog.hidden();
            }

            @Override
            public boolean onUrlSchemeBack(String url) {
                return false;
            }
        });
    }

    private void showMenu(View v) {
        // The index passed to onSelect is a position in this array, so the cases below follow this
        // order: 0 refresh, 1 copy link, 2 forward, 3 back, 4 open in the phone's browser.
        // Reordering the labels means reordering the cases.
        String[] items = {"刷新页面", "复制链接", "页面前进", "页面后退", "自带浏览器"};

        YYSDK.getInstance().showPopup(this, items, null, v, new OnSelectListener() {
            @Override
            public void onSelect(int which, String text) {
                switch (which){
                    case 0:
                        mIdWebView.fresh();
                        break;
                    case 1:
                        // Copies the current URL to the clipboard and shows it in an info toast.
                        ActionNormalSDK.getInstance().setCopyText(ByWebViewActivity.this, mIdWebView.getUrl());
                        YYSDK.toast(YYSDK.YToastEnum.info, mIdWebView.getUrl());
                        break;
                    case 2:
                        mIdWebView.goForward();
                        break;
                    case 3:
                        mIdWebView.goBack();
                        break;
                    case 4:
                        // Uses the web view's current URL rather than mUrl, so the page the user
                        // has navigated to is the one opened externally.
                        mIdWebView.openUrlByPhone(mIdWebView.getUrl());
                        break;
                }
            }
        });
    }

    private void initView() {
        mIdTitleBar = (LmiotTitleBar) findViewById(R.id.id_title_bar);
        mIdWebView = (YYWebView) findViewById(R.id.id_web_view);
    }
}
