package com.alvenor.mlsuperauto.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alvenor.mlsuperauto.Util.ActivityUtil;

/**
 * Debug menu (debug builds only, by a long press in MainActivity): a list that opens the app's
 * inner screens directly.
 */
public class zhimingMenuActivity001 extends BaseActivity {
    private static final String[] NAMES = {"日志", "OCR结果", "权限", "设置", "排序"};
    private static final Class<?>[] SCREENS = {LogListActivity.class, OcrResultActivity.class,
            PermissionActivity.class, AutoSettingActivity.class, SortAutoListActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, NAMES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ActivityUtil.skipActivity(zhimingMenuActivity001.this, SCREENS[position]);
            }
        });
        setContentView(listView);
    }
}
