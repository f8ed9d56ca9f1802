package com.alvenor.mlsuperauto.AD;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alvenor.mlsuperauto.Activity.FirstGuideActivity;
import com.alvenor.mlsuperauto.Activity.MainActivity;
import com.alvenor.mlsuperauto.Util.DataUtil;

/**
 * The launcher: initialises the app, then opens the guide the first time and the main screen
 * after it.
 */
public class FirstActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().init();
        if (DataUtil.getHasShowGuide(this)) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, FirstGuideActivity.class));
        }
        finish();
    }
}
