package com.alvenor.mlsuperauto.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alvenor.mlsuperauto.AD.MyApp;

public class BaseActivity extends AppCompatActivity {

    //登记到MyApp，finishActivity与exit才能关闭它
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getInstance().removeActivity(this);
    }
}
