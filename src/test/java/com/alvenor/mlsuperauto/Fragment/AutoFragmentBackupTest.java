package com.alvenor.mlsuperauto.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Share.SaveDataBean;
import com.alvenor.mlsuperauto.Share.SaveDataUtils;
import com.alvenor.mlsuperauto.Util.BuglyFileProvider;
import com.alvenor.mlsuperauto.Util.FileUtils;
import com.alvenor.mlsuperauto.wxapi.YYPaySDK;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Local backup and restore from the list's settings menu, through the system's folder and file pickers. */
@RunWith(RobolectricTestRunner.class)
public class AutoFragmentBackupTest {
    private static final String FILES = "com.alvenor.mlsuperauto.fileprovider";
    private MyApp app;
    private FragmentActivity activity;
    private AutoFragment fragment;

    @Before
    public void setUp() {
        app = (MyApp) RuntimeEnvironment.getApplication();
        app.init();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new AutoFragment(activity);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private void menu(int item) {
        fragment.getView().findViewById(R.id.top_setting).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(Intent data) {
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backupIsRefusedUnpaid() {
        menu(1);
        String msg = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
        assertTrue(msg.startsWith("此功能需要会员才可以支持哦！"));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aPaidUserBacksUpToAMlatAndRestoresIt() throws Exception {
        YYPaySDK.setVip(app, true);
        YYPaySDK.setOffTime(app, "2099-01-01 00:00:00");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AutoBean auto = new AutoBean();
        auto.setAutoID("a1");
        auto.setAutoName("morning");
        auto.setCreateTime("2026-01-01 00:00:00");
        auto.setActionList(new ArrayList<>());
        AutoBeanSqlUtil.getInstance().add(auto);
        menu(1);
        pick(new Intent().setData(DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Backup")));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Backup").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".mlat"));
        AutoBeanSqlUtil.getInstance().delAll();
        ProviderInfo files = new ProviderInfo();
        files.authority = FILES;
        files.grantUriPermissions = true;
        files.metaData = new Bundle();
        files.metaData.putInt("android.support.FILE_PROVIDER_PATHS", R.xml.file_paths);
        Robolectric.buildContentProvider(BuglyFileProvider.class).create(files);
        menu(2);
        Uri backup = FileProvider.getUriForFile(app, FILES, saved[0]);
        shadowOf(app.getContentResolver()).registerInputStream(backup, new FileInputStream(saved[0]));
        pick(new Intent().setData(backup));
        assertEquals("morning", AutoBeanSqlUtil.getInstance().searchByID("a1").getAutoName());
    }

    @Test
    public void restoredImagesGoOnlyIntoTheImageFolders() {
        File kept = new File(FileUtils.getAppFolder(), "shot.png");
        File outside = new File(app.getFilesDir(), "shot.png");
        String img = SaveDataUtils.bitmapToString(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        Map<String, String> imgMap = new HashMap<>();
        imgMap.put(kept.getAbsolutePath(), img);
        imgMap.put(outside.getAbsolutePath(), img);
        boolean[] ok = {false};
        SaveDataUtils.getInstance().unZipAutoBeanList(new Gson().toJson(new SaveDataBean("[]", imgMap)), (r, msg) -> ok[0] = r);
        assertTrue(ok[0]);
        assertTrue(kept.exists());
        assertFalse(outside.exists());
    }
}
