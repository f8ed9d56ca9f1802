/*
 * Shows an about screen with two text links, each opening WebViewActivity with a page title and a
 * URL built from ADSDK.HOST. The title bar's back button closes the screen. initView must run
 * before the title bar listener is attached, because it is the only place the view fields are
 * assigned.
 */
package com.alvenor.mlsuperauto.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alvenor.mlsuperauto.AD.ADSDK;
import com.alvenor.mlsuperauto.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {

    private Intent                mIntent;
    private TitleBarView          mIdTitleBar;
    private TextView              mIdPrivate;
    private TextView              mIdServer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taskat_about_us);

        initView();

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onMenuClick(View view) {
            }
        });
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdPrivate = (TextView) findViewById(R.id.id_private);
        mIdServer = (TextView) findViewById(R.id.id_server);

        mIdPrivate.setOnClickListener(this);
        mIdServer.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both cases build the same intent and differ only in the "title" extra and the path
        // appended to ADSDK.HOST; for example, the privacy link sends ADSDK.HOST +
        // "/private.html". Any other view id falls through and does nothing. The one mIntent field
        // is reused and overwritten on each tap.
        switch (view.getId()){
            case R.id.id_private:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
                break;
            case R.id.id_server:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
                break;
        }

    }
}
