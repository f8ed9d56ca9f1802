/*
 * Shows the text held in the static DataUtil.ocrResult; the title bar's menu button copies it to
 * the clipboard and the back button closes the screen. The text view is filled once in onCreate,
 * so the value has to be stored before this activity starts.
 */
package com.alvenor.mlsuperauto.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class OcrResultActivity extends AppCompatActivity {

    private LmiotTitleBar mIdTitleBar;
    TextView mIdResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr);
        initView();
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onBackClick(View view) {
                OcrResultActivity.this.finish();
            }

            @Override
            public void onMenuClick(View view) {
                // The copy reads the static value at click time, so it picks up any change made
                // after the text view was filled.
                ActionNormalSDK.getInstance().setCopyText(MyApp.getContext(), DataUtil.ocrResult);
                ToastUtil.success("已复制区域文字到剪切板！");
            }
        });
        mIdResult.setText(DataUtil.ocrResult);
    }

    private void initView() {
        mIdTitleBar = (LmiotTitleBar) findViewById(R.id.id_title_bar);
        mIdResult = findViewById(R.id.id_result);
    }
}
