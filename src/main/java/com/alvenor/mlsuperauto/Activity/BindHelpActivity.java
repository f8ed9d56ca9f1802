/*
 * Displays a static help layout whose only behaviour is closing the activity when the title bar's
 * back button is tapped; title and menu taps do nothing.
 */
package com.alvenor.mlsuperauto.Activity;

import android.os.Bundle;
import android.view.View;

import com.alvenor.mlsuperauto.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class BindHelpActivity extends BaseActivity {

    private TitleBarView mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_help);

        // mIdTitleBar is assigned only inside initView, so this call must stay ahead of
        // setOnItemClickListener or that call hits a null field.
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
    }

}
