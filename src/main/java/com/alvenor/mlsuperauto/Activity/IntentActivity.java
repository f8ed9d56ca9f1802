/*
 * Acts as a dispatcher screen: it reads string extras from the launching intent and either opens
 * the action editor, posts a start event for a stored automation, or runs an image pick-and-crop
 * flow with uCrop. When the "flag" extra is non-empty it does the matching action and finishes at
 * once. Otherwise the "jumpFlag" extra chooses between cropping the image at "imgPath" in place
 * and picking a new image from the system chooser. mImgPath is captured in onCreate and read later
 * in onActivityResult as the crop destination, so the pick flow depends on that extra being set at
 * launch.
 */
package com.alvenor.mlsuperauto.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.Method.AutoUtils;
import com.alvenor.mlsuperauto.Bean.DoAutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.Constants;
import com.alvenor.mlsuperauto.Util.LogUtil;
import com.yalantis.ucrop.UCrop;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 根据Intent参数执行对应操作
 */
public class IntentActivity extends BaseActivity {


    private String mImgPath;
    private boolean mFlag = false;
    private Intent mIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is made title-less and fullscreen; requestWindowFeature has to run before
        // setContentView, which follows it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_intent);
        // This local String shadows the boolean field of the same name, and only the local is read
        // in this method.
        String mFlag = getIntent().getStringExtra("flag");
        if (!TextUtils.isEmpty(mFlag)){
            LogUtil.d("IntentActivity00",mFlag);
            switch (mFlag) {
                case "new":
                    // Empty ID and name strings open the editor for a new automation.
                    AutoUtils.gotAddActionActivity(this, "", "");
                    break;
                case "edit":
                    String mAutoID = getIntent().getStringExtra("autoID");
                    // The autoID extra is looked up in the database; an unknown ID skips the
                    // editor, and the activity still finishes below.
                    AutoBean mAutoBean = AutoBeanSqlUtil.getInstance().searchByID(mAutoID);
                    if (mAutoBean != null) {
                        AutoUtils.gotAddActionActivity(this, mAutoBean.getAutoID(), mAutoBean.getAutoName());
                    }
                    break;
                case "executeAuto":
                    String autoID = getIntent().getStringExtra("autoID");
                    LogUtil.d("IntentActivity00",autoID);
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                    if (autoBean != null) {
                        // Execution is not started here: a start event carrying the stored
                        // automation is posted on the default EventBus for whichever subscriber
                        // runs it.
                        EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START, autoBean, null, 0));
                    } else {
                        ToastUtil.warning(getString(R.string.ff10));
                    }
                    break;
            }
            // Finish runs after every flag value, including unmatched ones, so in this branch the
            // activity never stays on screen.
            finish();
        } else {
            String tFlag = getIntent().getStringExtra("jumpFlag");
            mImgPath = getIntent().getStringExtra("imgPath");
            LogUtil.d("FloatSettingActivity", "mImgPath:" + mImgPath);
            if (!TextUtils.isEmpty(tFlag)) {
                switch (tFlag) {
                    case "edit":
                        // Source and destination are the same file, so the cropped result
                        // overwrites the original image at mImgPath.
                        Uri mePath = Uri.fromFile(new File(mImgPath));
                        UCrop mUCrop1 = UCrop.of(mePath, Uri.fromFile(new File(mImgPath)));
                        UCrop.Options mOptions = new UCrop.Options();
                        mOptions.setAllowedGestures(1, 2, 3);
                        mOptions.setToolbarColor(MyApp.getContext().getResources().getColor(R.color.colorAccent));
                        mOptions.setStatusBarColor(MyApp.getContext().getResources().getColor(R.color.colorAccent));
                        mOptions.setFreeStyleCropEnabled(true);
                        mUCrop1.withOptions(mOptions);
                        mUCrop1.start(IntentActivity.this);
                        // onActivityResult only handles request 1001, so the crop result is not
                        // processed by this activity.
                        finish();
                        break;
                    case "chose":
                        // Unlike the edit branch, the activity stays open here and waits for the
                        // picker reply in onActivityResult.
                        choseImg();
                        break;
                }
            }
        }
    }

    public void choseImg() {
        mIntent = new Intent(Intent.ACTION_GET_CONTENT);
        mIntent.setType("image/*");
        startActivityForResult(mIntent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns without finishing, leaving this activity open.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == 1001) {
            try {
                // The picked content URI is the crop source and the file at mImgPath is the
                // destination; a null data intent or null path throws and ends up in the catch
                // below.
                Uri mePath = data.getData();
                UCrop mUCrop1 = UCrop.of(mePath, Uri.fromFile(new File(mImgPath)));
                UCrop.Options mOptions = new UCrop.Options();
                mOptions.setAllowedGestures(1, 2, 3);
                mOptions.setToolbarColor(MyApp.getContext().getResources().getColor(R.color.colorAccent));
                mOptions.setStatusBarColor(MyApp.getContext().getResources().getColor(R.color.colorAccent));
                mOptions.setFreeStyleCropEnabled(true);
                mUCrop1.withOptions(mOptions);
                mUCrop1.start(IntentActivity.this);
                finish();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
}
