/*
 * Collects the detail settings of one automation action through a chain of popups and hands the
 * finished ActionBean to a listener. show() switches on the action type's ordinal and does one of
 * three things: it returns at once, it opens a screen overlay (swipe arrows, region picker,
 * screenshot cut, app or automation picker), or it opens one of the form dialogs below; some
 * overlays lead on into a form. Forms and overlay callbacks all write into the shared mDetailBean
 * field. Each completed session ends in resultData, which reports success, or in retureFalse,
 * which reports failure. Two inner adapters back the list forms and edit their lists in place
 * until Sure is pressed.
 */
package com.alvenor.mlsuperauto.Action.Method;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.inteface.OnBasicListener;
import com.alvenor.mlsuperauto.Action.DetailBean;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Action.Enum.InputEnum;
import com.alvenor.mlsuperauto.Action.OnActionBeanListener;
import com.alvenor.mlsuperauto.Action.ParamUtils;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.EditDialogUtil;
import com.alvenor.mlsuperauto.Util.EditUtils;
import com.alvenor.mlsuperauto.Util.FileUtils;
import com.alvenor.mlsuperauto.Util.ImgUtil;
import com.alvenor.mlsuperauto.Util.LayoutDialogUtil;
import com.alvenor.mlsuperauto.Util.TimeUtils;
import com.syvolin.intentsdklibrary.Bean.PointBean;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yycutsdklibrary.SDK.YYCutSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.youyi.yyviewsdklibrary.Bean.AppBean;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyEditView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One instance serves one edit session. Construct it with the action type and, when editing, the
 * existing action, then call show(). Results never come back as a return value; they arrive later
 * through the listener, after the user confirms or cancels whatever popup or overlay show()
 * opened.
 */
public class ActionDialog {
    private static final String TAG = "ActionDialog";

    /**
     * Context used to build the form dialogs and most pickers; several overlays and the list rows
     * use MyApp.getContext() instead.
     */
    private Context mContext;
    /**
     * Action type whose ordinal picks the form in show(). resultData also stamps it onto a newly
     * created ActionBean.
     */
    private ActionEnum mActionEnum;
    /**
     * ID of the owning automation. It is read only when resultData has to create a fresh
     * ActionBean.
     */
    private String mAutoID;
    /**
     * Dialog the user picked the action from. It may be null, as in the nested edit path in
     * ActionManager, and then hideChoseDialog does nothing.
     */
    private Dialog mDialog;
    /**
     * Null for a new action, in which case resultData creates and fills one. For an edit it is the
     * existing bean, which is updated in place and handed back to the listener.
     */
    private ActionBean mActionBean;
    /**
     * Working detail settings shared by every form and overlay callback. It stays null until a
     * save or an overlay result arrives, so every writer creates it on demand before setting
     * fields.
     */
    private DetailBean mDetailBean;


    /**
     * The form dialog shown most recently. Each form method replaces it, and that form's Sure and
     * Cancel handlers dismiss it before they report.
     */
    private Dialog mDialogLayout;

    /**
     * Receives the outcome: true with the ActionBean on save, or false with null on cancel or
     * failure. Every call site checks it for null first.
     */
    private OnActionBeanListener mOnActionBeanListener;

    /**
     * Only stores the inputs; no UI appears until show(). When an existing action is passed, its
     * detail bean becomes the starting values, so the forms open prefilled and a save writes back
     * into that same detail object.
     */
    public ActionDialog(Context context, Dialog dialog, ActionEnum actionEnum, String autoID, ActionBean actionBean, OnActionBeanListener onActionBeanListener) {
        mContext = context;
        mDialog = dialog;
        mActionEnum = actionEnum;
        mAutoID = autoID;
        mActionBean = actionBean;
        mOnActionBeanListener = onActionBeanListener;
        if (actionBean != null) {
            mDetailBean = actionBean.getDetailBean();
        }
    }

    //显示弹窗
    public void show() {
        // Types without detail settings skip all UI. resultData(null) builds or updates the
        // ActionBean with a null detail bean and reports success straight away.
        if (!mActionEnum.isHasDetail()) {   //没有属性：直接返回
            resultData(null);
            return;
        }
        //有属性：按动作类型的序号显示对应的界面
        switch (mActionEnum.ordinal()) {
            case 0:
            case 1:
            case 2:
                // For ordinals 0 to 2 a new action needs no form. It takes the position from
                // AutoUtils.getFloatViewXY() as the click point and reports at once. Only editing
                // an existing action opens the click form, with the extra section hidden.
                if (mDetailBean == null) {
                    mDetailBean = new DetailBean();
                    mDetailBean.setClickXY(AutoUtils.getFloatViewXY().x, AutoUtils.getFloatViewXY().y);
                    resultData(mDetailBean);
                } else {
                    clickMethod(false);
                }
                break;
            case 3:
                // Ordinal 3 opens the click form with the extra section shown. A new action
                // therefore starts from the AutoUtils.getFloatViewXY() position, a press time of
                // 50 and a repeat of 1.
                clickMethod(true);//使用xy弹窗
                break;
            case 8: //滑动路径
                // The chooser dialog is closed first so that the swipe arrow overlay has the
                // screen to itself.
                hideChoseDialog();
                // A new swipe first shows the instructions. Only after the user confirms is the
                // arrow placed, starting from 0,0 to 0,0, so the user can drag both ends.
                if (mDetailBean == null) {
                    EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.一会屏幕将出现滑动箭头;\n\n" +
                            "2.请自由移动箭头起始点来确定滑动路径;\n\n" +
                            "3.选择完成后，点击确定保存即可", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                        @Override
                        public void sureClick(boolean result) {
                            ParamUtils.getInstance().addSwipeView(0, 0, 0, 0, new ParamUtils.OnSwipePlusListener() {
                                @Override
                                public void result(boolean r, int startX, int startY, int endX, int endY) {
                                    // The overlay returns the final start and end points. They are
                                    // stored as a two-element list, start at index 0 and end at
                                    // index 1, which is the order the edit branch below reads
                                    // back.
                                    if (r) {
                                        if (mDetailBean == null) {
                                            mDetailBean = new DetailBean();
                                        }
                                        List<PointBean> pointBeanList = new ArrayList<>();
                                        pointBeanList.add(new PointBean(startX, startY));
                                        pointBeanList.add(new PointBean(endX, endY));
                                        mDetailBean.setPointBeanList(pointBeanList);
                                        resultData(mDetailBean);
                                    } else {
                                        retureFalse();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    // Editing reopens the arrow on the saved endpoints. This expects the stored
                    // list to hold at least the two points written by the new-swipe path.
                    List<PointBean> pointBeanList = mDetailBean.getPointBeanList();
                    PointBean startPoint = pointBeanList.get(0);
                    PointBean endPoint = pointBeanList.get(1);
                    ParamUtils.getInstance().addSwipeView(startPoint.x, startPoint.y, endPoint.x, endPoint.y, new ParamUtils.OnSwipePlusListener() {
                        @Override
                        public void result(boolean r, int startX, int startY, int endX, int endY) {
                            // Same storing rule as the new path: a fresh two-point list replaces
                            // the previous one instead of being merged with it.
                            if (r) {
                                if (mDetailBean == null) {
                                    mDetailBean = new DetailBean();
                                }
                                List<PointBean> pointBeanList = new ArrayList<>();
                                pointBeanList.add(new PointBean(startX, startY));
                                pointBeanList.add(new PointBean(endX, endY));
                                mDetailBean.setPointBeanList(pointBeanList);
                                resultData(mDetailBean);
                            } else {
                                retureFalse();
                            }
                        }
                    });
                }
                break;
            // Ordinals 9 to 11 use the text form with only the target text field shown. Ordinal 12
            // adds the timeout row, and 16 shows the OCR, count and timeout rows together.
            case 9:
            case 10:
            case 11:
                textMethod(false, false, false);
                break;
            case 12:
                textMethod(false, false, true);
                break;
            case 16:
                textMethod(true, true, true);
                break;
            // Ordinal 17 asks for text plus a tap position, and 18 asks for text plus a count. The
            // other row is hidden in each case.
            case 17:
                inputMethod(true, false);
                break;
            case 18:
                inputMethod(false, true);
                break;
            // Ordinals 13 to 15 edit a string list with the timeout row shown and file import off.
            // Ordinal 19 hides the timeout row and allows long-press import of a text file.
            case 13:
            case 14:
            case 15:    //等待文字出现
                inputListMethod("等待以下文字出现", false);
                break;
            case 19:    //文本库（可读取本地txt）
                inputListMethod("文本库内容", true);
                break;
            case 20:   //复制
                copyMethod(false);
                break;
            case 21: {  //选择区域后复制
                // The region picker opens on the saved rectangle when editing, or with null for a
                // fresh pick. The chosen rectangle is stored before the copy form opens with its
                // rectangle fields visible, so those fields show the values just picked.
                hideChoseDialog();
                Rect rect = null;
                if (mDetailBean != null) {
                    rect = mDetailBean.getRect();
                }
                YYScreenCutSDK.getInstance().getRectData(mContext, rect, new YYScreenCutSDK.OnRectListener() {
                    @Override
                    public void result(boolean result, Rect rect) {
                        if (result) {
                            if (mDetailBean == null) {
                                mDetailBean = new DetailBean();
                            }
                            mDetailBean.setRect(rect);
                            copyMethod(true);
                        } else {
                            retureFalse();
                        }
                    }
                });
                break;
            }
            case 22:    //粘贴
                inputPaste();
                break;
            case 23:  //图片点击
                // A new image action starts with a screen crop. The bean is created before the cut
                // so the callback can fill it. The crop is saved either to a folder on shared
                // storage or to app storage, depending on YYPerUtils.hasSD(). Its path and a
                // default picLike of 60 then seed the image form.
                if (mDetailBean == null) {
                    mDetailBean = new DetailBean();
                    Log.d(TAG, "点击图片：000000");
                    hideChoseDialog();
                    YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), null, new YYScreenCutSDK.OnCutListener() {
                        @Override
                        public void result(boolean r, Bitmap bitmap) {
                            Log.d(TAG, "点击图片：11111111=" + r);
                            String imgPath;
                            if (r) {
                                if (YYPerUtils.hasSD()) {
                                    imgPath = ImgUtil.saveBitmpToFile(bitmap, "AutoToolShortCut", TimeUtils.createID());
                                } else {
                                    imgPath = ImgUtil.saveBitmpToAPPFile(bitmap, TimeUtils.createID());
                                }
                                mDetailBean.setImgPath(imgPath);
                                mDetailBean.setPicLike(60);
                                // Ordinal 23 shows the image form with neither the timeout row nor
                                // the extra section.
                                imgMethod(false, false);
                            } else {
                                retureFalse();
                            }
                        }
                    });
                } else {
                    imgMethod(false, false);
                }
                break;
            case 24:
                // Same capture flow as ordinal 23. It also seeds a timeout of 5000, a press time
                // of 50 and a repeat of 1, and the form shows the timeout row.
                if (mDetailBean == null) {
                    mDetailBean = new DetailBean();
                    hideChoseDialog();
                    YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), null, new YYScreenCutSDK.OnCutListener() {
                        @Override
                        public void result(boolean r, Bitmap bitmap) {
                            Log.d(TAG, "点击图片：11111111=" + r);
                            String imgPath;
                            if (r) {
                                if (YYPerUtils.hasSD()) {
                                    imgPath = ImgUtil.saveBitmpToFile(bitmap, "AutoToolShortCut", TimeUtils.createID());
                                } else {
                                    imgPath = ImgUtil.saveBitmpToAPPFile(bitmap, TimeUtils.createID());
                                }
                                mDetailBean.setImgPath(imgPath);
                                mDetailBean.setPicLike(60);
                                mDetailBean.setTimeout(5000);
                                mDetailBean.setPressTime(50);
                                mDetailBean.setRepeat(1);
                                imgMethod(true, false);
                            } else {
                                retureFalse();
                            }
                        }
                    });
                } else {
                    imgMethod(true, false);
                }
                break;
            case 25:
                // Like ordinal 24, with the same seeded values, but the extra section of the image
                // form is shown as well.
                if (mDetailBean == null) {
                    mDetailBean = new DetailBean();
                    hideChoseDialog();
                    YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), null, new YYScreenCutSDK.OnCutListener() {
                        @Override
                        public void result(boolean r, Bitmap bitmap) {
                            String imgPath;
                            if (r) {
                                if (YYPerUtils.hasSD()) {
                                    imgPath = ImgUtil.saveBitmpToFile(bitmap, "AutoToolShortCut", TimeUtils.createID());
                                } else {
                                    imgPath = ImgUtil.saveBitmpToAPPFile(bitmap, TimeUtils.createID());
                                }
                                mDetailBean.setImgPath(imgPath);
                                mDetailBean.setPicLike(60);
                                mDetailBean.setTimeout(5000);
                                mDetailBean.setPressTime(50);
                                mDetailBean.setRepeat(1);
                                imgMethod(true, true);
                            } else {
                                retureFalse();
                            }
                        }
                    });
                } else {
                    imgMethod(true, true);
                }
                break;
            // Ordinal 26 opens the single-field unlock form.
            case 26:    //解锁
                unlockMethod();
                break;
            // Ordinal 33 builds a nested list of whole actions, each picked and configured through
            // its own popups.
            case 33: //动作列表
                choseActionListMethod();
                break;
            // Ordinals 87 and 88 share the slider form and differ only in the title prefix.
            case 87:        //音量
                progressMethod("音量大小");
                break;
            case 88:    //屏幕亮度
                progressMethod("屏幕亮度");
                break;
            case 105://电话号码
                // The one-field form takes a title, a hint, an input type and a flag for int
                // storage. Only ordinals 41 and 39 pass true and so store the entry through
                // setIntValue; the other callers keep it as text.
                xxTextMethod(mActionEnum.getName(), "请输入电话号码", InputEnum.phone, false);
                break;
            case 111:    //网址
                xxTextMethod(mActionEnum.getName(), "请输入网址，如：http://xxx", InputEnum.url, false);
                break;
            case 112:   //URL Scheme
                xxTextMethod(mActionEnum.getName(), "请输入URL Scheme", InputEnum.text, false);
                break;
            case 113:    //小程序
                xxTextMethod(mActionEnum.getName(), "请输入微信小程序ID", InputEnum.text, false);
                break;
            case 41:   //等待时间
                xxTextMethod(mActionEnum.getName(), "请输入等待时间，单位毫秒", InputEnum.phone, true);
                break;
            case 42://随机等待时间
                // Ordinal 42 asks for a lower and an upper bound instead of a single value.
                timeRandomMethod();
                break;
            case 38:    //播报内容
                xxTextMethod(mActionEnum.getName(), "请输入播报内容", InputEnum.text, false);
                break;
            case 39:  //震动
                xxTextMethod(mActionEnum.getName(), "请输入震动时间，单位毫秒", InputEnum.number, true);
                break;
            case 138:  //选择自动化
                // Stores the first AutoBean from the picker's result list. A cancelled pick
                // reports failure.
                AutoUtils.getInstance().choseAuto(mContext, 1, new AutoUtils.OnAutoChoseListener() {
                    @Override
                    public void onChose(boolean r, List<AutoBean> list) {
                        if (r) {
                            if (mDetailBean == null) {
                                mDetailBean = new DetailBean();
                            }
                            mDetailBean.setAutoBean(list.get(0));
                            resultData(mDetailBean);
                        } else {
                            retureFalse();
                        }
                    }
                });
                break;
            case 139:
            case 140:
            case 141:
            case 142:   //选择应用
                // Ordinals 139 to 142 all store only the chosen app's package name. ActionManager
                // later uses that package name to load the app icon for the row.
                YYSDK.getInstance().choseAPP(mContext, "请选择一个应用", new YYSDK.OnAppChoseListener() {
                    @Override
                    public void result(boolean r, AppBean info) {
                        if (r) {
                            if (mDetailBean == null) {
                                mDetailBean = new DetailBean();
                            }
                            mDetailBean.setPackName(info.getPackageName());
                            resultData(mDetailBean);
                        } else {
                            retureFalse();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    //隐藏选择动作的弹窗
    private void hideChoseDialog() {
        // Dismisses only when a chooser dialog was given and is still showing. A null mDialog
        // comes from the nested edit path.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    //return返回失败
    private void retureFalse() {
        // Reports cancel or failure with a null bean. The listener is optional, so nothing happens
        // when none was given.
        if (mOnActionBeanListener != null) {
            mOnActionBeanListener.onresult(false, null);
        }
    }

    //（列表）文本库
    public void inputListMethod(String title, boolean canWrite) {

        // Shows a list of strings with a trailing add row, backed by TextManager. The title
        // argument names the list, and canWrite switches between a wait-style list with a timeout
        // and a library list that can import a text file.
        mDialogLayout = LayoutDialogUtil.createCenterDialog(mContext, R.layout.dialog_action_input_textlist);
        ListView listView = mDialogLayout.findViewById(R.id.id_listivew);
        TextView tvTitle = mDialogLayout.findViewById(R.id.id_title);
        TextView tvSure = mDialogLayout.findViewById(R.id.tv_sure);
        TextView tvCancel = mDialogLayout.findViewById(R.id.tv_cancel);
        LinearLayout mTimeoutLayout = mDialogLayout.findViewById(R.id.timeout_layout);
        MyEditView editTextTimeOut = mDialogLayout.findViewById(R.id.editText_timeout);


        // The timeout row is shown only when file import is off, which is the case for ordinals 13
        // to 15.
        mTimeoutLayout.setVisibility(canWrite ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        // Editing starts from the saved list and timeout. A new action starts with an empty list
        // and a timeout of 3000.
        List<String> mList = new ArrayList<>();
        if (mDetailBean != null) {
            mList = mDetailBean.getStringList();
            editTextTimeOut.setText(mDetailBean.getTimeout() + "");
        } else {
            editTextTimeOut.setText("3000");
        }


        // The adapter edits this list in place, so add, edit, delete and file import all change
        // the same list object that Sure later passes to setStringList.
        TextManager textManager = new TextManager(mList, canWrite);
        listView.setAdapter(textManager);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> stringList = textManager.getStringList();
                // An empty list blocks saving. The title turns into a red warning and the dialog
                // stays open.
                if (stringList.size() == 0) {
                    tvTitle.setText("请至少添加一条内容");
                    tvTitle.setTextColor(Color.RED);
                    return;
                }
                // The timeout must be filled only when its row is visible. With the row hidden,
                // its preset text (the saved timeout or 3000) is still read and stored below.
                if (!canWrite) {
                    if (EditUtils.isEmpty(editTextTimeOut)) {
                        return;
                    }
                }

                mDialogLayout.dismiss();

                if (mDetailBean == null) {
                    mDetailBean = new DetailBean();
                }
                mDetailBean.setStringList(stringList);
                mDetailBean.setTimeout(EditUtils.getIntValue(editTextTimeOut));
                resultData(mDetailBean);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the form and reports failure through retureFalse, as in every form
                // below.
                mDialogLayout.dismiss();
                retureFalse();
            }
        });
    }

    //【动作列表】
    public void choseActionListMethod() {
        // Same list pattern as the text library, but the items are whole ActionBeans added through
        // ChoseDialog. Each row can be marked, edited with a nested ActionDialog, or deleted.
        mDialogLayout = LayoutDialogUtil.createCenterDialog(mContext, R.layout.dialog_action_action_list);
        ListView listView = mDialogLayout.findViewById(R.id.id_listivew);
        TextView tvTitle = mDialogLayout.findViewById(R.id.id_title);
        TextView tvSure = mDialogLayout.findViewById(R.id.tv_sure);
        TextView tvCancel = mDialogLayout.findViewById(R.id.tv_cancel);


        // Editing starts from the saved nested actions; a new action starts with an empty list.
        List<ActionBean> mList = new ArrayList<>();
        if (mDetailBean != null) {
            mList = mDetailBean.getActionBeanList();
        }


        ActionManager actionManager = new ActionManager(mList);
        listView.setAdapter(actionManager);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ActionBean> stringList = actionManager.getStringList();
                // At least one nested action is required. Otherwise the title shows a red warning
                // and the form stays open.
                if (stringList.size() == 0) {
                    tvTitle.setText("请至少添加一个动作！");
                    tvTitle.setTextColor(Color.RED);
                    return;
                }
                mDialogLayout.dismiss();
                if (mDetailBean == null) {
                    mDetailBean = new DetailBean();
                }
                mDetailBean.setActionBeanList(stringList);
                resultData(mDetailBean);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogLayout.dismiss();
                retureFalse();
            }
        });
    }


    //【进度条】
    public void progressMethod(String title) {
        // Slider form that stores a single progress number in the detail bean. The title argument
        // is combined with the value and a percent sign.
        mDialogLayout = LayoutDialogUtil.createCenterDialog(mContext, R.layout.dialog_action_progress);
        TextView tvTitle = mDialogLayout.findViewById(R.id.id_title);
        SeekBar seekBar = mDialogLayout.findViewById(R.id.id_seekbar);
        TextView tvSure = mDialogLayout.findViewById(R.id.tv_sure);
        TextView tvCancel = mDialogLayout.findViewById(R.id.tv_cancel);

        // mProgressNum is a field shared with the seek bar listener. It is reset here so a new
        // action saves 0 unless the bar is moved. Only when editing does the title show the value
        // before the first move.
        mProgressNum = 0;
        if (mDetailBean != null) {
            mProgressNum = mDetailBean.getProgress();
            tvTitle.setText(title + "：" + mProgressNum + "%");
            seekBar.setProgress(mProgressNum);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each change updates both the stored number and the title. For example, dragging
                // to 40 shows the title followed by 40% and Sure saves 40. The listener is
                // attached after setProgress above, so the initial fill does not trigger it.
                mProgressNum = progress;
                tvTitle.setText(title + "：" + mProgressNum + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogLayout.dismiss();
                if (mDetailBean == null) {
                    mDetailBean = new DetailBean();
                }
                // Saves whatever value the slider last reported; there is no required field in
                // this form.
                mDetailBean.setProgress(mProgressNum);
                resultData(mDetailBean);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogLayout.dismiss();
                retureFalse();
            }
        });
    }

    //（通用）输入文本
    public void inputMethod(boolean needXY, boolean needNum) {
        // Text form that can also take a tap position and a count, plus a cover-input checkbox.
        mDialogLayout = LayoutDialogUtil.createCenterDialog(mContext, R.layout.dialog_action_text_input_pro);
        LinearLayout mXYLyaout = mDialogLayout.findViewById(R.id.id_xy_layout);
        MyEditView editTextX = mDialogLayout.findViewById(R.id.editText_x);
        MyEditView editTextY = mDialogLayout.findViewById(R.id.editText_y);
        LinearLayout mNumLyaout = mDialogLayout.findViewById(R.id.id_num_layout);
        MyEditView editText = mDialogLayout.findViewById(R.id.editText);
        MyEditView editTextNum = mDialogLayout.findViewById(R.id.editText_num);

        CheckBox mCheckBox = mDialogLayout.findViewById(R.id.id_checkbox);
        TextView tvSure = mDialogLayout.findViewById(R.id.tv_sure);
        TextView tvCancel = mDialogLayout.findViewById(R.id.tv_cancel);

        // needXY shows the tap position row and needNum the count row. Hidden rows still feed
        // their fields into the bean on Sure.
        mXYLyaout.setVisibility(needXY ? View.VISIBLE : View.GONE);
        mNumLyaout.setVisibility(needNum ? View.VISIBLE : View.GONE);
        // Editing fills every field from the bean. A new action gets the
        // AutoUtils.getFloatViewXY() position only when the position row is shown, and always a
        // count of 1.
        if (mDetailBean != null) {
            editText.setText(mDetailBean.getTextValue());
            editTextNum.setText(mDetailBean.getNum() + "");
            mCheckBox.setChecked(mDetailBean.isCoverInput());
            editTextX.setText(mDetailBean.getClickX() + "");
            editTextY.setText(mDetailBean.getClickY() + "");
        } else {
            if (needXY) {
                editTextX.setText(AutoUtils.getFloatViewXY().x + "");
                editTextY.setText(AutoUtils.getFloatViewXY().y + "");
            }
            editTextNum.setText("1");
        }
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text and count fields are checked for emptiness. X and Y are read
                // without that check.
                if (EditUtils.isEmpty(editText, editTextNum)) {
                    return;
                }
                mDialogLayout.dismiss();
                if (mDetailBean == null) {
                    mDetailBean = new DetailBean();
                }
                // All four values and the checkbox are written whichever rows were visible, so a
                // hidden position row still overwrites the saved click point.
                mDetailBean.setClickXY(EditUtils.getIntValue(editTextX), EditUtils.getIntValue(editTextY));
                mDetailBean.setTextValue(EditUtils.getStringValue(editText));
                mDetailBean.setNum(EditUtils.getIntValue(editTextNum));
                mDetailBean.setCoverInput(mCheckBox.isChecked());
                resultData(mDetailBean);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogLayout.dismiss();
                retureFalse();
            }
        });
    }

    //粘贴
    public void inputPaste() {
        // The paste form has no text field. It stores only a count, defaulting to 1, and the
        // cover-input checkbox.
        mDialogLayout = LayoutDialogUtil.createCenterDialog(mContext, R.layout.dialog_action_input_paste);
        MyEditView editTextNum = mDialogLayout.findViewById(R.id.editText_num);

        CheckBox mCheckBox = mDialogLayout.findViewById(R.id.id_checkbox);
        TextView tvSure = mDialogLayout.findViewById(R.id.tv_sure);
        TextView tvCancel = mDialogLayout.findViewById(R.id.tv_cancel);

        if (mDetailBean != null) {
            editTextNum.setText(mDetailBean.getNum() + "");
            mCheckBox.setChecked(mDetailBean.isCoverInput());
        } else {
            editTextNum.setText("1");
        }
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is the only required field.
                if (EditUtils.isEmpty(editTextNum)) {
                    return;
                }
                mDialogLayout.dismiss();
                if (mDetailBean == null) {
                    mDetailBean = new DetailBean();
                }
                mDetailBean.setNum(EditUtils.getIntValue(editTextNum));
                mDetailBean.setCoverInput(mCheckBox.isChecked());
                resultData(mDetailBean);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogLayout.dismiss();
                retureFalse();
            }
        });
    }


    //（通用）图片
    private void imgMethod(boolean needTimeout, boolean needMore) {
        // Shows the captured template image with its match settings. The image can be recropped or
        // replaced from the gallery, and the new crop is written over the file at the bean's
        // existing image path.
        mDialogLayout = LayoutDialogUtil.createCenterDialog(mContext, R.layout.dialog_action_img);
        ImageView imageView = mDialogLayout.findViewById(R.id.id_img);


        LinearLayout mMoreLayout = mDialogLayout.findViewById(R.id.id_more_layout);
        MyEditView editText_x = mDialogLayout.findViewById(R.id.editText_x);
        MyEditView editText_y = mDialogLayout.findViewById(R.id.editText_y);
        MyEditView editText_press_time = mDialogLayout.findViewById(R.id.editText_press_time);
        MyEditView editText_repeat = mDialogLayout.findViewById(R.id.editText_repeat);
        MyEditView editText_like = mDialogLayout.findViewById(R.id.editText_like);

        LinearLayout mTimeoutLayout = mDialogLayout.findViewById(R.id.timeout_layout);
        MyEditView editTextTimeOut = mDialogLayout.findViewById(R.id.editText_timeout);

        TextView tvSure = mDialogLayout.findViewById(R.id.tv_sure);
        TextView tvCancel = mDialogLayout.findViewById(R.id.tv_cancel);

        // needTimeout toggles the timeout row and needMore the extra section. Fields in hidden
        // parts are still read and saved on Sure.
        mTimeoutLayout.setVisibility(needTimeout ? View.VISIBLE : View.GONE);
        mMoreLayout.setVisibility(needMore ? View.VISIBLE : View.GONE);

        if (mDetailBean != null) {
            // Glide's memory and disk caches are skipped because the file at this path is
            // overwritten in place by recropping. A cached copy would keep showing the old image.
            Glide.with(MyApp.getContext())
                    .load(mDetailBean.getImgPath())
                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter())
                    .into(imageView);
            editText_x.setText(mDetailBean.getOffsetX() + "");
            editText_y.setText(mDetailBean.getOffsetY() + "");
            editText_press_time.setText(mDetailBean.getPressTime() + "");
            editText_repeat.setText(mDetailBean.getRepeat() + "");
            editText_like.setText(mDetailBean.getPicLike() + "");
            editTextTimeOut.setText(mDetailBean.getTimeout() + "");
        } else {
            editText_x.setText("0");
            editText_y.setText("0");
            editText_like.setText("60");
            editText_press_time.setText("50");
            editText_repeat.setText("1");
            editTextTimeOut.setText("3000");
        }

        // Tapping the image opens a two-entry menu. Entry 0 recrops the current file. Entry 1 asks
        // for storage access, lets the user pick a gallery photo, crops it and writes the result
        // over the current file.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<EditDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
                menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.edit_time, "编辑图片"));
                menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.photo, "选择相册"));
                EditDialogUtil.getInstance().buttomMenuDialog(mContext, menuBeanList, new EditDialogUtil.OnMenuClickListener() {
                    @Override
                    public void click(int pos) {
                        switch (pos) {
                            case 0:
                                YYCutSDK.getInstance(mContext).cut(mDetailBean.getImgPath(), true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
                                    @Override
                                    public void result(boolean r, String path, Bitmap bitmap) {
                                        if (r) {
                                            // The crop is written back to the same path, so the
                                            // bean's imgPath never changes and the reload below
                                            // must bypass Glide's caches to show the new pixels.
                                            ImgUtil.saveBitmpToFile(bitmap, new File(mDetailBean.getImgPath()));
                                            Glide.with(MyApp.getContext())
                                                    .load(mDetailBean.getImgPath())
                                                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter())
                                                    .into(imageView);
                                        }
                                    }
                                });
                                break;
                            case 1:
                                // The gallery is only opened after the storage permission request
                                // succeeds; a refusal leaves the image as it was.
                                YYPerUtils.sdMIThree(mContext, "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
                                    @Override
                                    public void result(boolean isSuccess, String msg) {
                                        if (isSuccess) {
                                            //选择相册
                                            YYChoseSDK.getInstance(mContext).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOriginalImage) {
                                                    // Only the first returned photo is cropped. The crop
                                                    // replaces the current template file, not the
                                                    // gallery photo.
                                                    YYCutSDK.getInstance(mContext).cut(photos.get(0).path, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
                                                        @Override
                                                        public void result(boolean r, String path, Bitmap bitmap) {
                                                            if (r) {
                                                                ImgUtil.saveBitmpToFile(bitmap, new File(mDetailBean.getImgPath()));
                                                                Glide.with(MyApp.getContext())
                                                                        .load(mDetailBean.getImgPath())
                                                                        .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter())
                                                                        .into(imageView);
                                                            }
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                        }
                                    }
                                });


                                break;
                        }
                    }
                });
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is required, including those in hidden parts. Their preset values
                // normally satisfy the check.
                if (EditUtils.isEmpty(editText_x, editText_y, editText_press_time, editText_repeat, editText_like, editTextTimeOut)) {
                    return;
                }
                mDialogLayout.dismiss();
                if (mDetailBean == null) {
                    mDetailBean = new DetailBean();
                }

                // All six numbers are copied into the bean before it is reported, overwriting the
                // values seeded by show() for ordinals 24 and 25.
                mDetailBean.setOffsetX(EditUtils.getIntValue(editText_x));
                mDetailBean.setOffsetY(EditUtils.getIntValue(editText_y));
                mDetailBean.setPressTime(EditUtils.getIntValue(editText_press_time));
                mDetailBean.setRepeat(EditUtils.getIntValue(editText_repeat));
                mDetailBean.setPicLike(EditUtils.getIntValue(editText_like));
                mDetailBean.setTimeout(EditUtils.getIntValue(editTextTimeOut));
                resultData(mDetailBean);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogLayout.dismiss();
                retureFalse();
            }
        });
    }

    //（通用）点击
    private void clickMethod(boolean needMore) {
        // Click form for a tap position, plus an extra section with press time and repeat. It
        // writes all four values back on Sure.
        mDialogLayout = LayoutDialogUtil.createCenterDialog(mContext, R.layout.dialog_action_click);
        LinearLayout xyLayout = mDialogLayout.findViewById(R.id.id_xy_layout);
        LinearLayout mMoreLayout = mDialogLayout.findViewById(R.id.id_more_layout);
        MyEditView editText_x = mDialogLayout.findViewById(R.id.editText_x);
        MyEditView editText_y = mDialogLayout.findViewById(R.id.editText_y);
        MyEditView editText_press_time = mDialogLayout.findViewById(R.id.editText_press_time);
        MyEditView editText_repeat = mDialogLayout.findViewById(R.id.editText_repeat);
        TextView tvSure = mDialogLayout.findViewById(R.id.tv_sure);
        TextView tvCancel = mDialogLayout.findViewById(R.id.tv_cancel);

        // Only the extra section is toggled here; the position row keeps its layout visibility.
        mMoreLayout.setVisibility(needMore ? View.VISIBLE : View.GONE);
        if (mDetailBean != null) {
            editText_x.setText(mDetailBean.getClickX() + "");
            editText_y.setText(mDetailBean.getClickY() + "");
            editText_press_time.setText(mDetailBean.getPressTime() + "");
            editText_repeat.setText(mDetailBean.getRepeat() + "");
        } else {
            // With no saved bean, fields are prefilled only when the extra section is shown.
            // show() never opens this form for a new bean with needMore false, because ordinals 0
            // to 2 report directly in that case.
            if (needMore) {
                editText_x.setText(AutoUtils.getFloatViewXY().x + "");
                editText_y.setText(AutoUtils.getFloatViewXY().y + "");
                editText_press_time.setText("50");
                editText_repeat.setText("1");
            }
        }

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four fields must be non-empty, even the press time and repeat in a hidden
                // extra section. When editing, those were filled from the saved bean.
                if (EditUtils.isEmpty(editText_x, editText_y, editText_press_time, editText_repeat)) {
                    return;
                }
                mDialogLayout.dismiss();
                if (mDetailBean == null) {
                    mDetailBean = new DetailBean();
                }
                mDetailBean.setClickXY(EditUtils.getIntValue(editText_x), EditUtils.getIntValue(editText_y));
                mDetailBean.setPressTime(EditUtils.getIntValue(editText_press_time));
                mDetailBean.setRepeat(EditUtils.getIntValue(editText_repeat));
                resultData(mDetailBean);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogLayout.dismiss();
                retureFalse();
            }
        });
    }

    //随机等待时间
    private void timeRandomMethod() {
        // Stores a lower and an upper bound for a random wait. New actions default to 1000 and
        // 3000.
        mDialogLayout = LayoutDialogUtil.createCenterDialog(mContext, R.layout.dialog_action_time_random);
        MyEditView editTextMin = mDialogLayout.findViewById(R.id.editText_min);
        MyEditView editTextMax = mDialogLayout.findViewById(R.id.editText_max);
        TextView tvSure = mDialogLayout.findViewById(R.id.tv_sure);
        TextView tvCancel = mDialogLayout.findViewById(R.id.tv_cancel);

        if (mDetailBean != null) {
            editTextMin.setText(mDetailBean.getMinNum() + "");
            editTextMax.setText(mDetailBean.getMaxNum() + "");
        } else {
            editTextMin.setText("1000");
            editTextMax.setText("3000");
        }

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both bounds are required; the values are stored exactly as typed, with no
                // comparison between them.
                if (EditUtils.isEmpty(editTextMin, editTextMax)) {
                    return;
                }
                mDialogLayout.dismiss();
                if (mDetailBean == null) {
                    mDetailBean = new DetailBean();
                }
                mDetailBean.setMinNum(EditUtils.getIntValue(editTextMin));
                mDetailBean.setMaxNum(EditUtils.getIntValue(editTextMax));
                resultData(mDetailBean);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogLayout.dismiss();
                retureFalse();
            }
        });
    }

    //复制指定区域的内容
    private void copyMethod(boolean showXY) {
        // Copy form that stores the read mode and, when showXY is true, the copy rectangle.
        mDialogLayout = LayoutDialogUtil.createCenterDialog(mContext, R.layout.dialog_action_copy_text);
        RadioButton mBtAndroid = mDialogLayout.findViewById(R.id.bt_android);
        RadioButton mBtOCR = mDialogLayout.findViewById(R.id.bt_ocr);

        LinearLayout mXYLayout = mDialogLayout.findViewById(R.id.id_rect_layout);
        MyEditView etRectLeft = mDialogLayout.findViewById(R.id.editText_left);
        MyEditView etRectRight = mDialogLayout.findViewById(R.id.editText_right);
        MyEditView etRectTop = mDialogLayout.findViewById(R.id.editText_top);
        MyEditView etRectBottom = mDialogLayout.findViewById(R.id.editText_bottom);
        // The rectangle fields are shown only for ordinal 21, where show() has just stored the
        // picked region.
        mXYLayout.setVisibility(showXY ? View.VISIBLE : View.GONE);

        TextView tvSure = mDialogLayout.findViewById(R.id.tv_sure);
        TextView tvCancel = mDialogLayout.findViewById(R.id.tv_cancel);

        // Editing restores the read mode and, when the rectangle is shown, its four edges. For a
        // new action neither radio button is set in code, so the layout's own default applies.
        if (mDetailBean != null) {
            if (mDetailBean.isOcr()) {
                mBtOCR.setChecked(true);
            } else {
                mBtAndroid.setChecked(true);
            }
            if (showXY) {
                etRectLeft.setText(mDetailBean.getRect().left + "");
                etRectRight.setText(mDetailBean.getRect().right + "");
                etRectTop.setText(mDetailBean.getRect().top + "");
                etRectBottom.setText(mDetailBean.getRect().bottom + "");
            }
        }

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edges are required only when the rectangle row is visible.
                if (showXY) {
                    if (EditUtils.isEmpty(etRectLeft, etRectRight, etRectTop, etRectBottom)) return;
                }

                mDialogLayout.dismiss();
                if (mDetailBean == null) {
                    mDetailBean = new DetailBean();
                }
                // Only a checked Android button stores OCR false. Any other state, including
                // neither button checked, stores true.
                if (mBtAndroid.isChecked()) {
                    mDetailBean.setOcr(false);
                } else {
                    mDetailBean.setOcr(true);
                }
                if (showXY) {
                    // Rect takes left, top, right, bottom, so the form's left, right, top, bottom
                    // fields are reordered. For example, fields 10, 200, 50, 300 give Rect(10, 50,
                    // 200, 300).
                    mDetailBean.setRect(new Rect(EditUtils.getIntValue(etRectLeft), EditUtils.getIntValue(etRectTop),
                            EditUtils.getIntValue(etRectRight), EditUtils.getIntValue(etRectBottom)));
                }

                resultData(mDetailBean);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogLayout.dismiss();
                retureFalse();
            }
        });
    }

    //（通用）文本点击
    private void textMethod(boolean needOrc, boolean needNum, boolean needTimeout) {
        // Text form for finding text on screen, with optional OCR, count and timeout rows chosen
        // by the three flags.
        mDialogLayout = LayoutDialogUtil.createCenterDialog(mContext, R.layout.dialog_action_text_click);
        MyEditView mEditeText = mDialogLayout.findViewById(R.id.editText_target_text);

        LinearLayout mOCRLayout = mDialogLayout.findViewById(R.id.ocr_layout);
        LinearLayout mNumLayout = mDialogLayout.findViewById(R.id.num_layout);
        LinearLayout mTimeoutLayout = mDialogLayout.findViewById(R.id.timeout_layout);
        MyEditView mEdiView_timeout = mDialogLayout.findViewById(R.id.editText_timeout);
        MyEditView mEdiView_num = mDialogLayout.findViewById(R.id.editText_num);
        CheckBox ocrCheckBox = mDialogLayout.findViewById(R.id.id_checkbox_ocr);

        TextView tvSure = mDialogLayout.findViewById(R.id.tv_sure);
        TextView tvCancel = mDialogLayout.findViewById(R.id.tv_cancel);
        mOCRLayout.setVisibility(needOrc ? View.VISIBLE : View.GONE);
        mNumLayout.setVisibility(needNum ? View.VISIBLE : View.GONE);
        mTimeoutLayout.setVisibility(needTimeout ? View.VISIBLE : View.GONE);

        // Editing restores all four values. New actions default to a count of 1 and a timeout of
        // 3000.
        if (mDetailBean != null) {
            mEditeText.setText(mDetailBean.getTextValue());
            ocrCheckBox.setChecked(mDetailBean.isOcr());
            mEdiView_num.setText(mDetailBean.getNum() + "");
            mEdiView_timeout.setText(mDetailBean.getTimeout() + "");
        } else {
            mEdiView_num.setText("1");
            mEdiView_timeout.setText("3000");
        }

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text, count and timeout are always required. The hidden count and timeout fields
                // pass because they are always prefilled above.
                if (EditUtils.isEmpty(mEditeText, mEdiView_num, mEdiView_timeout)) {
                    return;
                }

                mDialogLayout.dismiss();
                if (mDetailBean == null) {
                    mDetailBean = new DetailBean();
                }

                mDetailBean.setTextValue(EditUtils.getStringValue(mEditeText));
                mDetailBean.setNum(EditUtils.getIntValue(mEdiView_num));
                mDetailBean.setTimeout(EditUtils.getIntValue(mEdiView_timeout));
                // The OCR checkbox is read even when its row is hidden, so it keeps the saved
                // value or the layout's default.
                mDetailBean.setOcr(ocrCheckBox.isChecked());
                resultData(mDetailBean);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogLayout.dismiss();
                retureFalse();
            }
        });
    }

    //（通用）仅输入内容
    private void xxTextMethod(String title, String hint, InputEnum inputEnum, boolean isInt) {
        // Generic single-field form. The caller supplies the title, the hint and the input type,
        // and isInt chooses where the value is stored.
        mDialogLayout = LayoutDialogUtil.createCenterDialog(mContext, R.layout.dialog_action_text_xx);
        TextView tvTitle = mDialogLayout.findViewById(R.id.id_title);
        MyEditView mEditeText = mDialogLayout.findViewById(R.id.editText_target_text);
        TextView tvSure = mDialogLayout.findViewById(R.id.tv_sure);
        TextView tvCancel = mDialogLayout.findViewById(R.id.tv_cancel);
        tvTitle.setText(title);
        mEditeText.setHint(hint);
        mEditeText.setInputType(inputEnum.getInputType());

        // Editing shows the int value or the text value depending on isInt. A new action starts
        // empty, with only the hint visible.
        if (mDetailBean != null) {
            if (isInt) {
                mEditeText.setText(mDetailBean.getIntValue() + "");
            } else {
                mEditeText.setText(mDetailBean.getTextValue());
            }
        }

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EditUtils.isEmpty(mEditeText)) {
                    return;
                }

                mDialogLayout.dismiss();
                if (mDetailBean == null) {
                    mDetailBean = new DetailBean();
                }
                // isInt decides the storage slot. For example, typing 1500 for ordinal 41 calls
                // setIntValue(1500) and leaves textValue untouched.
                if (isInt) {
                    mDetailBean.setIntValue(EditUtils.getIntValue(mEditeText));
                } else {
                    mDetailBean.setTextValue(EditUtils.getStringValue(mEditeText));
                }
                resultData(mDetailBean);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogLayout.dismiss();
                retureFalse();
            }
        });
    }

    //解锁：解锁密码
    private void unlockMethod() {
        // Single required field stored as textValue.
        mDialogLayout = LayoutDialogUtil.createCenterDialog(mContext, R.layout.dialog_action_unlock);
        MyEditView mEditeText = mDialogLayout.findViewById(R.id.editText_target_text);
        TextView tvSure = mDialogLayout.findViewById(R.id.tv_sure);
        TextView tvCancel = mDialogLayout.findViewById(R.id.tv_cancel);

        if (mDetailBean != null) {
            mEditeText.setText(mDetailBean.getTextValue());
        }

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EditUtils.isEmpty(mEditeText)) {
                    return;
                }

                mDialogLayout.dismiss();
                if (mDetailBean == null) {
                    mDetailBean = new DetailBean();
                }

                mDetailBean.setTextValue(EditUtils.getStringValue(mEditeText));
                resultData(mDetailBean);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogLayout.dismiss();
                retureFalse();
            }
        });
    }

    //结果处理
    private void resultData(DetailBean mDetailBean) {
        // The parameter shadows the field of the same name. Callers pass either that field or
        // null.
        if (mActionBean == null) {
            // A new ActionBean gets the action type, the creation time and the owning automation
            // ID, plus fixed defaults: sort 0, delay 2 with ms false, enabled, and empty uuid and
            // mark. An edited bean keeps all of its existing fields.
            mActionBean = new ActionBean();
            mActionBean.setActionType(mActionEnum);
            mActionBean.setCreateTime(TimeUtils.getCurrentTime());
            mActionBean.setAutoID(mAutoID);
            mActionBean.setSortNum(0);
            mActionBean.setMs(false);
            mActionBean.setDelay(2);
            mActionBean.setEnable(true);
            mActionBean.setUuid("");
            mActionBean.setMark("");
        }
        // The detail bean is always replaced, including with null when show() handles a type
        // without details.
        mActionBean.setDetailBean(mDetailBean);

        if (mOnActionBeanListener != null) {
            mOnActionBeanListener.onresult(true, mActionBean);
        }
    }


    /**
     * Slider value shared between progressMethod's seek listener and its Sure handler.
     */
    private int mProgressNum;

    /**
     * Adapter for the string list form: one row per string plus a trailing add row. Every change
     * is made directly on the list it was given.
     */
    private class TextManager extends BaseAdapter {
        private List<String> mStringList;
        private boolean mShowInput;

        //此构造方法适用于listivew列表
        public TextManager(List<String> list, boolean showInput) {
            mStringList = list;
            mShowInput = showInput;
        }

        //获取文本列表
        public List<String> getStringList() {
            return mStringList;
        }

        @Override
        public int getCount() {
            // The extra row is the add row. For example, three strings give four rows: positions 0
            // to 2 show text and position 3 is the add row.
            return mStringList == null ? 1 : mStringList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused, so every
            // listener below binds the position of this call.
            View view = View.inflate(MyApp.getContext(), R.layout.item_action_text_lib, null);
            ImageView imgDel = view.findViewById(R.id.id_del);
            ImageView imgEdit = view.findViewById(R.id.id_edit);
            TextView tvName = view.findViewById(R.id.id_name);
            LinearLayout layoutMain = view.findViewById(R.id.id_main_layout);
            LinearLayout layoutAdd = view.findViewById(R.id.id_add);
            TextView tvAddDetail = view.findViewById(R.id.id_add_detail);

            // The add row is the one whose index equals the list size.
            if (position == mStringList.size()) {   //添加
                layoutMain.setVisibility(View.GONE);
                layoutAdd.setVisibility(View.VISIBLE);


                tvAddDetail.setVisibility(mShowInput ? View.VISIBLE : View.GONE);

                if (mShowInput) {   //长按可读取文本文件文字
                    layoutAdd.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            FileUtils.getInstance().readTxt(MyApp.getContext(), new OnBasicListener() {
                                @Override
                                public void result(boolean r, String text) {
                                    if (r) {
                                        //将txt文本按行写入mStringList
                                        String[] split = text.split("\\n");
                                        // Lines of the file are appended after the existing
                                        // entries. For example, the text "a\nb" adds two rows, "a"
                                        // and "b".
                                        List<String> list = Arrays.asList(split);
                                        mStringList.addAll(list);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                            return true;
                        }
                    });
                }

                layoutAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Whatever the edit dialog returns is appended to the end of the list,
                        // just before the add row.
                        EditDialogUtil.getInstance().edit(mContext, 1, "输入文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String edit) {
                                mStringList.add(edit);
                                notifyDataSetChanged();
                            }
                        });
                    }
                });

            } else {    //文本内容
                layoutMain.setVisibility(View.VISIBLE);
                layoutAdd.setVisibility(View.GONE);
                tvName.setText(mStringList.get(position));

                //删除项目
                imgDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting shifts later entries down one place. notifyDataSetChanged
                        // rebuilds every row so each captured position matches its entry again.
                        mStringList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                //编辑项目
                imgEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditDialogUtil.getInstance().edit(mContext, 1, "修改内容", "请输入文字", mStringList.get(position),
                                new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String edit) {
                                        // Editing replaces the entry at its position without
                                        // moving it.
                                        mStringList.set(position, edit);
                                        notifyDataSetChanged();
                                    }
                                });
                    }
                });
            }


            return view;
        }
    }

    /**
     * Adapter for the nested action list. Each row shows the action's name, detail text and icon,
     * and opens a menu to mark, edit or delete it; the add row is last.
     */
    private class ActionManager extends BaseAdapter {
        private List<ActionBean> mList;

        //此构造方法适用于listivew列表
        public ActionManager(List<ActionBean> list) {
            mList = list;
        }

        //获取动作列表
        public List<ActionBean> getStringList() {
            return mList;
        }

        @Override
        public int getCount() {
            // Same trailing add row as TextManager, for example two actions give three rows.
            return mList == null ? 1 : mList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(MyApp.getContext(), R.layout.item_action_chose_list, null);
            LinearLayout layoutMain = view.findViewById(R.id.id_main_layout);
            LinearLayout layoutAdd = view.findViewById(R.id.id_add);
            ImageView imgView = view.findViewById(R.id.id_img);
            ImageView imgShortCutView = view.findViewById(R.id.id_img_short);

            ImageView imgDel = view.findViewById(R.id.id_del);
            TextView tvName = view.findViewById(R.id.id_name);
            TextView tvDetailText = view.findViewById(R.id.id_detail_text);

            if (position == mList.size()) {   //添加
                layoutMain.setVisibility(View.GONE);
                layoutAdd.setVisibility(View.VISIBLE);


                layoutAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // New entries come from ChoseDialog's action picker, and only a successful
                        // result is appended.
                        new ChoseDialog().choseAction(false, new OnActionBeanListener() {
                            @Override
                            public void onresult(boolean r, ActionBean bean) {
                                if (r) {
                                    mList.add(bean);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });

            } else {    //动作内容
                layoutMain.setVisibility(View.VISIBLE);
                layoutAdd.setVisibility(View.GONE);

                // The row's bean is captured here, so the mark and edit handlers below change this
                // exact object.
                ActionBean actionBean = mList.get(position);

                tvDetailText.setText(AutoUtils.getInstance().getActionName(actionBean));


                ActionEnum action = actionBean.getActionType();
                String mark = actionBean.getMark();
                // A user mark takes precedence over the generated mark string as the detail text.
                if (TextUtils.isEmpty(mark)) {
                    tvDetailText.setText(AutoUtils.getInstance().getMarkString(actionBean));
                } else {
                    tvDetailText.setText(mark);
                }


                DetailBean detailBean = actionBean.getDetailBean();
                //打开自动化
                if (action.equals(ActionEnum.Auto_open)) {
                    // For opening an automation, the name is looked up in the database by the
                    // stored automation's ID. A renamed automation therefore shows its current
                    // name, and a missing one gets a marker instead.
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(detailBean.getAutoBean().getAutoID());
                    if (autoBean != null) {
                        // Names are prefixed with the zero-based row position, for example 0: for
                        // the first row.
                        tvName.setText(position + ":" + autoBean.getAutoName());
                    } else {
                        tvName.setText(position + ":" + AutoUtils.getInstance().getActionName(actionBean) + "（该自动化不存在)");
                    }
                } else {
                    tvName.setText(position + ":" + AutoUtils.getInstance().getActionName(actionBean));
                }


                //图标
                if (action != null) {
                    // Icons follow the same ordinals as show(). Ordinal 138 uses a fixed icon, 139
                    // to 142 the installed app's icon, 23 to 25 the saved screenshot, and every
                    // other type the enum's own image.
                    switch (action.ordinal()) {
                        case 138:   //自动化
                            imgView.setVisibility(View.VISIBLE);
                            imgShortCutView.setVisibility(View.GONE);
                            Glide.with(MyApp.getContext())
                                    .load(R.drawable.play_auto)
                                    .into(imgView);
                            break;
                        case 139:
                        case 140:
                        case 141:
                        case 142:   //应用图标
                            imgView.setVisibility(View.GONE);
                            imgShortCutView.setVisibility(View.VISIBLE);
                            // getApplicationIcon throws when the package is not installed. The
                            // exception is printed and the row is left without an app icon.
                            try {
                                String packname = detailBean.getPackName();
                                Drawable drawable = mContext.getPackageManager().getApplicationIcon(packname);
                                imgShortCutView.setImageDrawable(drawable);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 23:
                        case 24:
                        case 25:    //截图
                            imgView.setVisibility(View.GONE);
                            imgShortCutView.setVisibility(View.VISIBLE);
                            Glide.with(MyApp.getContext())
                                    .load(detailBean.getImgPath())
                                    .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter())
                                    .into(imgShortCutView);
                            break;
                        default:
                            imgView.setVisibility(View.VISIBLE);
                            imgShortCutView.setVisibility(View.GONE);
                            Glide.with(MyApp.getContext())
                                    .load(action.getImg())
                                    .into(imgView);
                            break;
                    }
                } else {
                    // Without a type the plain icon view is shown but nothing is loaded into it.
                    imgView.setVisibility(View.VISIBLE);
                    imgShortCutView.setVisibility(View.GONE);
                }
                //删除项目
                imgDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the row and redraws, so later rows move up and their position
                        // prefixes renumber.
                        mList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                //编辑项目
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row opens a three-entry menu: entry 0 edits the mark, entry 1
                        // edits the properties, entry 2 deletes the action.
                        List<EditDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
                        actionBean.isEnable();

                        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.edit_note, "备注动作"));
                        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.edit_time, "修改属性"));
                        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.del, "删除该动作"));
                        EditDialogUtil.getInstance().buttomMenuDialog(MyApp.getContext(), menuBeanList, new EditDialogUtil.OnMenuClickListener() {
                            @Override
                            public void click(int pos) {
                                switch (pos) {
                                    case 0: //备注动作
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "修改备注", "请输入备注信息",
                                                actionBean.getMark(), new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String text) {
                                                        // Setting the mark changes the bean held in the list
                                                        // directly. The redraw then shows the mark in place
                                                        // of the generated text.
                                                        actionBean.setMark(text);
                                                        notifyDataSetChanged();
                                                    }
                                                });
                                        break;
                                    case 1: //修改属性
                                        ActionEnum actionType = actionBean.getActionType();
                                        // Only types with details can be edited. A nested
                                        // ActionDialog with no chooser dialog receives the
                                        // existing bean, so its resultData hands back that same
                                        // bean with a new detail, which is then set at this
                                        // position.
                                        if (actionType.isHasDetail()) {
                                            new ActionDialog(MyApp.getContext(), null, actionType, actionBean.getAutoID(), actionBean, new OnActionBeanListener() {
                                                @Override
                                                public void onresult(boolean r, ActionBean bean) {
                                                    if (r) {
                                                        mList.set(position, bean);
                                                        notifyDataSetChanged();
                                                    }
                                                }
                                            }).show();
                                        } else {
                                            ToastUtil.warning("此动作无属性可编辑");
                                        }
                                        break;
                                    case 2: //删除该动作
                                        // Same removal as the delete icon, reached through the
                                        // menu instead.
                                        mList.remove(position);
                                        notifyDataSetChanged();
                                        break;
                                }
                            }
                        });
                    }
                });
            }
            return view;
        }
    }
}
