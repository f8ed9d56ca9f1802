/*
 * Turns asynchronous screen capture, screen-recording frames, clipboard reading, colour checks and
 * OCR into blocking calls, and evaluates IfBean conditions on top of them. Each blocking method
 * starts a worker thread, which calls setLoopPrepare to get a Looper, a Handler and an 8-second
 * timeout, issues the SDK request and then runs Looper.loop(). The SDK callback writes its result
 * into a static field and calls quitLoop, which ends the loop so that the caller's join returns
 * and the method hands back that field. The worker thread, handler, timeout task, call counter and
 * result fields are static and reused by every call, and a callback that arrives after a newer
 * call has begun is recognised by the mCallId it captured and dropped. judge routes each condition
 * type to these helpers, to the accessibility texts of ActionAsSDK, or to an OpenCV template
 * match.
 */
package com.alvenor.mlsuperauto.Util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Activity.GetCopyActivity;
import com.alvenor.mlsuperauto.Bean.IfBean;
import com.alvenor.mlsuperauto.Bean.SQL.LogBeanSqlUtil;
import com.alvenor.mlsuperauto.inteface.OnBasicListener;
import com.syvolin.intentsdklibrary.Bean.TextBean;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.pdocrlibrary.OCRResultBean;
import com.syvolin.pdocrlibrary.PaddOCRSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.youyi.yyscreencutlibrary.Track.YYTrackSDK;

import org.opencv.OpenCVSDK;
import org.opencv.SDK.OpenCVUtils;
import org.opencv.core.FastResultBean;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loop工具类.用于控制循环子线程的中断
 */
public class LoopUtils {
    private static final String TAG = "LoopUtils";
    /**
     * Worker thread of the latest blocking call; the caller joins it, so the call returns once
     * that thread's Looper has quit.
     */
    private static Thread mThread;
    /**
     * Handler on the latest worker thread's Looper; the timeout is posted to it and quitLoop quits
     * through it.
     */
    private static Handler mhandler;
    /**
     * Timeout task of the latest call, kept so startTimerOut can remove it before posting a new
     * one.
     */
    private static Runnable runnable;
    /**
     * True from setLoopPrepare until quitLoop; the timeout quits the loop only while it is still
     * true.
     */
    private static boolean isRunning;
    private static File fileFolder;
    private static String mZipPath, mImgPath, mImgPathRect, mRGB, mCopyText;
    private static boolean isSendMailResult, colorResult, resultDistance;
    /**
     * Counter bumped by every setLoopPrepare. Each SDK listener copies it when created and ignores
     * its callback once the counter has moved on, e.g. a capture from call 5 that answers after
     * its timeout, while call 6 is waiting, is dropped instead of overwriting call 6's result.
     */
    private static volatile int mCallId;

    public static boolean hasStartRecord;

    //解压文件回调
    public interface onUnZipFinishListener {
        void result(boolean result);
    }

    public interface onZipFinishListener {
        void result(String path);
    }

    private static boolean unZipFinish = false;


    /**
     * Result slot for trackFull and the full-screen paths of cutFull; reset to null at the start
     * of each call, so a failure or timeout returns null.
     */
    private static Bitmap mFullBitmap;

    //录屏方式找图：获取全面找图
    public static Bitmap trackFull() {
        // Always takes a frame from the YYTrackSDK screen recording, whatever the capture setting.
        // If recording already runs, the frame is read at once with 50 as bitmapPress's second
        // argument; otherwise recording is started and the frame is read in its callback with 90
        // and with retries.
        mFullBitmap = null;
        try {
            mThread = new Thread() {
                @Override
                public void run() {
                    // Must come before the request: it bumps mCallId, which the listener below
                    // captures, and arms the timeout.
                    setLoopPrepare();
                    if (YYTrackSDK.getInstance().isRecording()) {
                        //已经开启录屏
                        long satrttime = System.currentTimeMillis();
                        LogUtil.d(TAG, "录屏的方式找图:0000000000000000不用重新开启");
                        mFullBitmap = ImgUtil.bitmapPress(YYTrackSDK.getInstance().getBitMap(), 50);

                        LogUtil.d(TAG, "录屏的方式找图:0000000000000000不用重新开启：找图成功:" + (System.currentTimeMillis() - satrttime));
                        if (mFullBitmap != null) {
                            LogUtil.d(TAG, "录屏的方式找图:bitMap不为空！" + mFullBitmap);
                        }
                        // Nothing asynchronous is pending here, so the loop is quit before it
                        // starts; Looper.loop() then returns at once because the queue is already
                        // quitting.
                        quitLoop();
                    } else {
                        long satrttime = System.currentTimeMillis();
                        LogUtil.d(TAG, "录屏的方式找图:0000000000000000重新开启");
                        //没有开启录屏，需要重新开启
                        YYTrackSDK.getInstance().startRecording(MyApp.getContext(), new YYTrackSDK.OnStrartRecordListener() {
                            // Copied when the listener is built, right after setLoopPrepare, so it
                            // holds this call's id.
                            private final int callId = mCallId;

                            @Override
                            public void result(boolean result, String name) {
                                if (callId != mCallId) {
                                    return;
                                }
                                if (result) {
                                    // On devices matched by this YYPerUtils check, waits 1200 ms
                                    // after recording starts before the first frame is read.
                                    if (YYPerUtils.isXiaoMi()) {
                                        try {
                                            Thread.sleep(1200);
                                        } catch (Exception e) {
                                        }
                                    }
                                    mFullBitmap = ImgUtil.bitmapPress(YYTrackSDK.getInstance().getBitMap(), 90);
                                    // Up to 10 more reads 500 ms apart, so a frame that never
                                    // arrives costs 11 reads and 5 s of sleeping (6.2 s with the
                                    // extra wait above) before null is kept.
                                    if (mFullBitmap == null) {
                                        for (int i = 0; i < 10; i++) {
                                            LogUtil.d(TAG, "录屏的方式找图:获取次数=" + i);
                                            mFullBitmap = ImgUtil.bitmapPress(YYTrackSDK.getInstance().getBitMap(), 90);
                                            if (mFullBitmap != null) {
                                                break;
                                            }
                                            try {
                                                Thread.sleep(500);
                                            } catch (InterruptedException e) {
                                            }
                                        }
                                    }

                                    LogUtil.d(TAG, "录屏的方式找图:0000000000000000重新开启：找图成功:" + (System.currentTimeMillis() - satrttime));
                                    if (mFullBitmap != null) {
                                        LogUtil.d(TAG, "录屏的方式找图:bitMap不为空！");
                                    }
                                }
                                // Called whether recording started or not, so a failed start
                                // returns null at once instead of waiting for the timeout.
                                quitLoop();
                            }
                        });
                    }
                    // Blocks this worker thread until quitLoop or the 8-second timeout quits its
                    // Looper.
                    Looper.loop();
                }
            };
            mThread.start();
            // Blocks the caller until the worker thread ends.
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally hands back whatever the field holds, also when start or join
            // threw, since the exception is only printed.
            return mFullBitmap;
        }
    }

    public static Bitmap cutFull() {
        // Uses the screen recording when DataUtil.getTrackImg is set or on API 34 and above;
        // otherwise asks YYScreenCutSDK for a screenshot. Both branches follow trackFull's thread,
        // loop and timeout pattern.
        if (DataUtil.getTrackImg(MyApp.getContext()) || Build.VERSION.SDK_INT >= 34) {
            mFullBitmap = null;
            try {
                mThread = new Thread() {
                    @Override
                    public void run() {
                        setLoopPrepare();
                        if (YYTrackSDK.getInstance().isRecording()) {
                            //已经开启录屏
                            long satrttime = System.currentTimeMillis();
                            LogUtil.d(TAG, "录屏的方式找图:0000000000000000不用重新开启");
                            // Unlike trackFull, an already running recording is read with 90 as
                            // bitmapPress's second argument.
                            mFullBitmap = ImgUtil.bitmapPress(YYTrackSDK.getInstance().getBitMap(), 90);
                            LogUtil.d(TAG, "录屏的方式找图:0000000000000000不用重新开启：找图成功:" + (System.currentTimeMillis() - satrttime));
                            if (mFullBitmap != null) {
                                LogUtil.d(TAG, "录屏的方式找图:bitMap不为空！" + mFullBitmap);
                            }
                            quitLoop();
                        } else {
                            long satrttime = System.currentTimeMillis();
                            LogUtil.d(TAG, "录屏的方式找图:0000000000000000重新开启");
                            //没有开启录屏，需要重新开启
                            YYTrackSDK.getInstance().startRecording(MyApp.getContext(), new YYTrackSDK.OnStrartRecordListener() {
                                private final int callId = mCallId;

                                @Override
                                public void result(boolean result, String name) {
                                    if (callId != mCallId) {
                                        return;
                                    }
                                    if (result) {
                                        if (YYPerUtils.isXiaoMi()) {
                                            try {
                                                Thread.sleep(1200);
                                            } catch (Exception e) {
                                            }
                                        }
                                        mFullBitmap = ImgUtil.bitmapPress(YYTrackSDK.getInstance().getBitMap(), 90);
                                        // Same retry as trackFull: 11 reads in all before null is
                                        // kept.
                                        if (mFullBitmap == null) {
                                            for (int i = 0; i < 10; i++) {
                                                LogUtil.d(TAG, "录屏的方式找图:获取次数=" + i);
                                                mFullBitmap = ImgUtil.bitmapPress(YYTrackSDK.getInstance().getBitMap(), 90);
                                                if (mFullBitmap != null) {
                                                    break;
                                                }
                                                try {
                                                    Thread.sleep(500);
                                                } catch (InterruptedException e) {
                                                }
                                            }
                                        }
                                        LogUtil.d(TAG, "录屏的方式找图:0000000000000000重新开启：找图成功:" + (System.currentTimeMillis() - satrttime));
                                        if (mFullBitmap != null) {
                                            LogUtil.d(TAG, "录屏的方式找图:bitMap不为空！");
                                        }
                                    }
                                    quitLoop();
                                }
                            });
                        }
                        Looper.loop();
                    }
                };
                mThread.start();
                mThread.join();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                return mFullBitmap;
            }
        } else {
            // Screenshot path: no recording is started; the bitmap is kept only when the callback
            // reports success.
            mFullBitmap = null;
            try {
                mThread = new Thread() {
                    @Override
                    public void run() {
                        setLoopPrepare();
                        YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                            private final int callId = mCallId;

                            @Override
                            public void result(boolean result, Bitmap bitmap) {
                                if (callId != mCallId) {
                                    return;
                                }
                                if (result) {
                                    mFullBitmap = bitmap;
                                }
                                quitLoop();
                            }
                        });
                        Looper.loop();
                    }
                };
                mThread.start();
                mThread.join();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                return mFullBitmap;
            }
        }
    }

    //录屏方式找图：获取范围找图
    public static Bitmap cutRect(Rect rect) {
        // Same choice of capture method as cutFull. The recording path reads the whole frame and
        // crops rect out of it; the screenshot path passes rect to cutByData.
        if (DataUtil.getTrackImg(MyApp.getContext()) || Build.VERSION.SDK_INT >= 34) {
            mRectBitmap = null;
            try {
                mThread = new Thread() {
                    @Override
                    public void run() {
                        setLoopPrepare();
                        if (YYTrackSDK.getInstance().isRecording()) {
                            //已经开启录屏
                            long satrttime = System.currentTimeMillis();
                            LogUtil.d(TAG, "录屏的方式找图:0000000000000000不用重新开启");
                            Bitmap bitMap = ImgUtil.bitmapPress(YYTrackSDK.getInstance().getBitMap(), 90);
                            if (bitMap != null) {
                                // Bitmap.createBitmap throws IllegalArgumentException unless rect
                                // lies within the frame, e.g. a 1080-wide frame accepts left 100
                                // with width 980 but not width 981; rect is taken in that frame's
                                // pixel coordinates.
                                mRectBitmap = Bitmap.createBitmap(bitMap, rect.left, rect.top, rect.width(), rect.height());
                            }

                            quitLoop();
                        } else {
                            long satrttime = System.currentTimeMillis();
                            LogUtil.d(TAG, "录屏的方式找图:0000000000000000重新开启");
                            //没有开启录屏，需要重新开启
                            YYTrackSDK.getInstance().startRecording(MyApp.getContext(), new YYTrackSDK.OnStrartRecordListener() {
                                private final int callId = mCallId;

                                @Override
                                public void result(boolean result, String name) {
                                    if (callId != mCallId) {
                                        return;
                                    }
                                    if (result) {
                                        if (YYPerUtils.isXiaoMi()) {
                                            try {
                                                Thread.sleep(1200);
                                            } catch (Exception e) {
                                            }
                                        }
                                        Bitmap bitMap = ImgUtil.bitmapPress(YYTrackSDK.getInstance().getBitMap(), 90);
                                        if (bitMap != null) {
                                            // Unlike cutFull, this path reads the frame once with
                                            // no retries, so a missing frame leaves null.
                                            mRectBitmap = Bitmap.createBitmap(bitMap, rect.left, rect.top, rect.width(), rect.height());
                                        }
                                    }
                                    quitLoop();
                                }
                            });
                        }
                        Looper.loop();
                    }
                };
                mThread.start();
                mThread.join();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                return mRectBitmap;
            }
        } else {
            mRectBitmap = null;
            try {
                mThread = new Thread() {
                    @Override
                    public void run() {
                        setLoopPrepare();
                        // rect is handed to YYScreenCutSDK.cutByData, and the bitmap it reports is
                        // kept only on success.
                        YYScreenCutSDK.getInstance().cutByData(MyApp.getContext(), rect, new YYScreenCutSDK.OnCutListener() {
                            private final int callId = mCallId;

                            @Override
                            public void result(boolean result, Bitmap bitmap) {
                                if (callId != mCallId) {
                                    return;
                                }
                                if (result) {
                                    mRectBitmap = bitmap;
                                }
                                quitLoop();
                            }
                        });
                        Looper.loop();
                    }
                };
                mThread.start();
                mThread.join();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                return mRectBitmap;
            }
        }
    }

    /**
     * Result slot for cutRect, reset to null at the start of each call.
     */
    private static Bitmap mRectBitmap;


    public interface OnRecordListener {
        void result(String path);
    }

    public static OnRecordListener mOnRecordListener;

    //获取剪贴板
    public static String getCopyText() {
        // Stays empty unless onCopyListener is called with true before the 8-second timeout.
        mCopyText = "";
        try {
            mThread = new Thread() {
                @Override
                public void run() {
                    setLoopPrepare();
                    //开启获取复制内容服务
                    onCopyListener = new OnBasicListener() {
                        @Override
                        public void result(boolean result, String message) {
                            if (result) {
                                mCopyText = message;
                            }
                            quitLoop();
                        }
                    };
                    MyApp.finishCopyActivity = false;
                    Intent intent = new Intent(MyApp.getInstance(), GetCopyActivity.class);
                    // NEW_TASK is required to start an activity from a non-activity context;
                    // CLEAR_TOP closes anything above an existing GetCopyActivity in its task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    MyApp.getContext().startActivity(intent);
                    Looper.loop();
                }
            };
            mThread.start();
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return mCopyText;
        }
    }

    /**
     * Set by getCopyText for each request and left in place afterwards; a later call replaces it.
     */
    public static OnBasicListener onCopyListener;

    //根据xy获取颜色：必须在子线程中操作
    public static String getColorByXY(int colorX, int colorY) {
        // Stays empty unless the capture callback arrives before the timeout.
        mRGB = "";
        try {
            mThread = new Thread() {
                @Override
                public void run() {
                    setLoopPrepare();
                    YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                        private final int callId = mCallId;

                        @Override
                        public void result(boolean result, Bitmap bitmap) {
                            if (callId != mCallId) {
                                return;
                            }
                            // Stored without checking result, so the string is whatever
                            // YYScreenCutSDK.getColorByXY returns for the bitmap that was
                            // reported.
                            mRGB = YYScreenCutSDK.getColorByXY(bitmap, colorX, colorY, true);
                            quitLoop();
                        }
                    });
                    Looper.loop();
                }
            };
            mThread.start();
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return mRGB;
        }
    }

    //判断bitMap中是否有指定RGB颜色
    public static boolean judgeColorByFull(String rgb) {
        // False unless a capture callback reports the colour within 8 seconds.
        colorResult = false;
        try {
            mThread = new Thread() {
                @Override
                public void run() {
                    setLoopPrepare();
                    YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                        private final int callId = mCallId;

                        @Override
                        public void result(boolean result, Bitmap bitmap) {
                            if (callId != mCallId) {
                                return;
                            }
                            colorResult = YYScreenCutSDK.hasColor(bitmap, rgb);
                            quitLoop();
                        }
                    });
                    Looper.loop();
                }
            };
            mThread.start();
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return colorResult;
        }
    }

    //判断bitMap中是否有指定RGB颜色
    public static boolean judgeColorByRect(String rgb, Rect rect) {
        colorResult = false;
        try {
            mThread = new Thread() {
                @Override
                public void run() {
                    setLoopPrepare();
                    // Calls YYScreenCutSDK.cutRect directly, not this class's cutRect, so this
                    // check does not follow the recording setting.
                    YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), rect, new YYScreenCutSDK.OnCutListener() {
                        private final int callId = mCallId;

                        @Override
                        public void result(boolean result, Bitmap bitmap) {
                            if (callId != mCallId) {
                                return;
                            }
                            colorResult = YYScreenCutSDK.hasColor(bitmap, rgb);
                            quitLoop();
                        }
                    });
                    Looper.loop();
                }
            };
            mThread.start();
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return colorResult;
        }
    }

    //判断bitMap中是否有指定RGB颜色列表中的任意一个
    public static boolean judgeColorListByRect(List<String> rgbList, Rect rect) {
        colorResult = false;
        try {
            mThread = new Thread() {
                @Override
                public void run() {
                    setLoopPrepare();
                    YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), rect, new YYScreenCutSDK.OnCutListener() {
                        private final int callId = mCallId;

                        @Override
                        public void result(boolean result, Bitmap bitmap) {
                            if (callId != mCallId) {
                                return;
                            }
                            // Stops at the first colour found, and an empty list leaves false;
                            // e.g. ["FF0000","00FF00"] with only green present checks red, then
                            // green, and returns true.
                            for (String rgb : rgbList) {
                                colorResult = YYScreenCutSDK.hasColor(bitmap, rgb);
                                if (colorResult) {
                                    break;
                                }
                            }
                            quitLoop();
                        }
                    });
                    Looper.loop();
                }
            };
            mThread.start();
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return colorResult;
        }
    }

    /**
     * Evaluates one condition of the while, wait, for-break and logic actions, by the IfBean's
     * type: screen text (accessibility text, or OCR for the _ocr types), an
     * image (template match against the screen, at the global similarity setting), a number read
     * on screen compared by its sign, the time of day within start-end (which may pass midnight),
     * a colour, or a test on the texts on screen. A rect limits the look to that area. For colours
     * the IfBeanColor's name holds the colour ("," between several for If_color_more) and its rect
     * the area (its top-left corner is the point of If_color_point). It runs on the calling
     * thread and blocks it while the screen is captured or read, so it must not be called on the
     * main thread. An unknown type, missing data or any failure counts as not met.
     */
    public static boolean judgeAciton(IfBean ifBean) {
        LogUtil.d(TAG, new Gson().toJson(ifBean));
        try {
            return judge(ifBean);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * rect may be null, which cut and screenTexts read as the whole screen; each case returns
     * directly.
     */
    private static boolean judge(IfBean ifBean) {
        Rect rect = ifBean.getRect();
        String text = ifBean.getText();
        switch (ifBean.getType()) {
            case If_text_full:
                // Accessibility text only, no OCR, over the whole screen regardless of rect.
                return ActionAsSDK.getInstance().findAllText01().contains(text);
            case If_text_full_ocr:
                // Met when at least one OCR word equals or contains text; an empty text matches
                // any word, so the condition is met whenever OCR finds anything.
                return OCRTextByTargetText(cutFull(), text).size() > 0;
            case If_text_rect_ocr:
                return OCRTextByTargetText(cut(rect), text).size() > 0;
            case If_img_full:
            case If_img_rect:
                // decodeFile returns null for a missing or unreadable file.
                Bitmap target = BitmapFactory.decodeFile(ifBean.getImgPath());
                Bitmap screen = ifBean.getType() == ActionEnum.If_img_rect ? cut(rect) : cutFull();
                FastResultBean result = OpenCVUtils.findOneTarget(screen, target);
                // Met when the best match's similarity is at least the global threshold from
                // OpenCVSDK.getPicLike; a null match gives false.
                return result != null && result.getLikeNum() >= OpenCVSDK.getInstance().getPicLike(MyApp.getContext());
            case If_num:
                // OCR words of the area, one per line, and only the first number is compared; e.g.
                // words "Gold" and "1,250" give "Gold\n1,250\n", whose first number is 1, not
                // 1250.
                return compareNum(OCRTextByImg(cut(rect)), ifBean.getSign(), ifBean.getValue());
            case If_num_android:
                // Accessibility texts joined by newlines, e.g. ["Lv 12", "-3"] gives "Lv 12\n-3",
                // so 12 is compared.
                return compareNum(TextUtils.join("\n", screenTexts(rect)), ifBean.getSign(), ifBean.getValue());
            case If_time:
                return inTime(ifBean.getStartTime(), ifBean.getEndTime());
            case If_color_point:
                Rect pointRect = ifBean.getIfBeanColor().getRect();
                // The colour rect's top-left corner is the pixel read; a null colour rect throws
                // here and the condition counts as not met.
                return sameColor(getColorByXY(pointRect.left, pointRect.top), ifBean.getIfBeanColor().getName());
            case If_color_screen:
                return judgeColorByFull(ifBean.getIfBeanColor().getName());
            case If_color_rect:
                return judgeColorByRect(ifBean.getIfBeanColor().getName(), colorRect(ifBean));
            case If_color_more:
                // Names are split on commas without trimming, so "FF0000,00FF00" gives two
                // colours, while "FF0000, 00FF00" keeps the space in the second.
                return judgeColorListByRect(Arrays.asList(ifBean.getIfBeanColor().getName().split(",")), colorRect(ifBean));
            case If_str_length:
                for (String s : screenTexts(rect)) {
                    // Both bounds are inclusive: min 2 and max 4 accept lengths 2, 3 and 4.
                    if (s.length() >= ifBean.getMinNum() && s.length() <= ifBean.getMaxNum()) {
                        return true;
                    }
                }
                return false;
            case If_text_rect:
            case If_str_contain:
            case If_str_start:
            case If_str_end:
                for (String s : screenTexts(rect)) {
                    // If_text_rect and If_str_contain both use contains; an empty text is
                    // contained in, starts and ends every string, so any screen text meets it.
                    if (ifBean.getType() == ActionEnum.If_str_start ? s.startsWith(text)
                            : ifBean.getType() == ActionEnum.If_str_end ? s.endsWith(text) : s.contains(text)) {
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    private static Bitmap cut(Rect rect) {
        // A null rect means the whole screen.
        return rect == null ? cutFull() : cutRect(rect);
    }

    //屏幕上的原生文字；有区域时只取点击点在区域内的（边界包含在内）
    private static List<String> screenTexts(Rect rect) {
        List<String> list = new ArrayList<>();
        List<TextBean> textList = ActionAsSDK.getInstance().findAllText();
        // A null list from findAllText gives an empty list, and entries with null text are skipped
        // below.
        if (textList == null) {
            return list;
        }
        for (TextBean textBean : textList) {
            if (textBean.getText() == null) {
                continue;
            }
            if (rect == null || (textBean.getClickX() >= rect.left && textBean.getClickX() <= rect.right
                    && textBean.getClickY() >= rect.top && textBean.getClickY() <= rect.bottom)) {
                list.add(textBean.getText());
            }
        }
        return list;
    }

    private static Rect colorRect(IfBean ifBean) {
        // Prefers the colour's own rect and falls back to the IfBean's rect; both may be null.
        return ifBean.getIfBeanColor().getRect() != null ? ifBean.getIfBeanColor().getRect() : ifBean.getRect();
    }

    private static boolean sameColor(String color, String target) {
        // Ignores '#' and letter case, e.g. "#ff0000" equals "FF0000"; an empty or null colour
        // reading is never a match.
        return !TextUtils.isEmpty(color) && color.replace("#", "").equalsIgnoreCase(target.replace("#", ""));
    }

    //文字中的第一个数字与value按符号比较；没有数字时为false
    static boolean compareNum(String text, String sign, int value) {
        if (text == null) {
            return false;
        }
        // Optional minus, digits, optional decimal part: "HP -12.5/100" yields -12.5, "v2.0.1"
        // yields 2.0, and "abc" has no match.
        Matcher matcher = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(text);
        if (!matcher.find()) {
            return false;
        }
        // The int value is widened to double, so 45.5 against 45 is greater and never equal.
        double num = Double.parseDouble(matcher.group());
        // A null sign throws NullPointerException here, which judgeAciton turns into false; an
        // unknown sign falls out of the switch as false.
        switch (sign) {
            case Constants.SIGN_BIG:
                return num > value;
            case Constants.SIGN_SAMLL:
                return num < value;
            case Constants.SIGN_EQUAL:
                return num == value;
            case Constants.SIGN_BIG_AND_EQUAL:
                return num >= value;
            case Constants.SIGN_SMAL_AND_EQUAL:
                return num <= value;
            case Constants.SIGN_NOT_EQUAL:
                return num != value;
        }
        return false;
    }

    //当前时间是否在"HH:mm"(或"HH:mm:ss")的start到end之间；start大于end时跨过零点
    static boolean inTime(String startTime, String endTime) {
        // A negative result from TimeUtils.daySecond is treated as an unparseable time.
        int start = TimeUtils.daySecond(startTime);
        int end = TimeUtils.daySecond(endTime);
        if (start < 0 || end < 0) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        // Seconds since local midnight, e.g. 23:30:15 gives 84615.
        int now = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
        // Both ends are inclusive. For 22:00 to 06:00 (79200 and 21600), start > end, so 23:00
        // (82800) and 05:00 (18000) are in range while 07:00 (25200) is not; equal start and end
        // match only that one second.
        if (start <= end) {
            return now >= start && now <= end;
        }
        return now >= start || now <= end;
    }

    public static String OCRTextByImg(Bitmap bitmap) {
        // Each word is followed by a newline, so two words give "a\nb\n"; a null or empty OCR
        // result gives an empty string.
        List<OCRResultBean> textBeanList = localOCRText(bitmap);
        if (textBeanList != null) {
            if (textBeanList.size() != 0) {
                StringBuffer sb = new StringBuffer();
                for (OCRResultBean be : textBeanList) {
                    sb.append(be.getWord());
                    sb.append("\n");
                }
                return sb.toString();
            } else {
                return "";
            }
        } else {
            return "";
        }

    }

    //通过图片和目标文字找到指定文字的位置
    public static List<OCRResultBean> OCRTextByTargetText(Bitmap bitmap, String targetText) {
        // Returns a list in every case, empty when OCR finds nothing; the recognised text, or an
        // error, is also written through LogBeanSqlUtil.
        List<OCRResultBean> resultList = new ArrayList<>();
        List<OCRResultBean> textBeanList = localOCRText(bitmap);
        if (textBeanList != null) {
            if (textBeanList.size() > 0) {
                StringBuffer sb = new StringBuffer();
                for (OCRResultBean be : textBeanList) {
                    sb.append(be.getWord());
                    sb.append("\n");
                    //判断是否包含指定文字
                    if (TextUtils.isEmpty(targetText)) {
                        //目标文字为空，则取所有文字
                        resultList.add(be);
                    } else {
                        //对比文字
                        if (be.getWord().equals(targetText) || be.getWord().contains(targetText)) {
                            resultList.add(be);
                        }
                    }
                }
                LogBeanSqlUtil.getInstance().addLog("OCR识别结果：\n" + sb.toString(), LogBeanSqlUtil.LogLevel.success);
            } else {
                LogBeanSqlUtil.getInstance().addLog("文字结果为空", LogBeanSqlUtil.LogLevel.err);
            }
        } else {
            LogBeanSqlUtil.getInstance().addLog("文字结果为空", LogBeanSqlUtil.LogLevel.err);
        }

        return resultList;
    }

    /**
     * Result slot for localOCRText, replaced at the start of each call.
     */
    private static List<OCRResultBean> textBeanList = new ArrayList<>();

    //本地识别OCR文字
    private static List<OCRResultBean> localOCRText(Bitmap bitmap) {
        textBeanList = new ArrayList<>();
        try {
            mThread = new Thread() {
                @Override
                public void run() {
                    setLoopPrepare();
                    // Below API 23, no OCR is attempted; the empty list is returned after the loop
                    // quits at once.
                    if (Build.VERSION.SDK_INT >= 23) {
                        PaddOCRSDK.getInstance().resloveBitmap(bitmap, new PaddOCRSDK.OnOcrResultListener() {
                            private final int callId = mCallId;

                            @Override
                            public void result(boolean result, String msg, int code, String text, Bitmap bitmap, List<OCRResultBean> targetBeanList) {
                                if (callId != mCallId) {
                                    return;
                                }
                                if (result) {
                                    LogUtil.d(TAG, "本地OCR识别成功:" + text);
                                } else {
                                    LogUtil.d(TAG, "本地OCR识别失败！");
                                }
                                // Stored even when recognition failed, so it holds whatever list
                                // the SDK passes, possibly null; both callers check for null.
                                textBeanList = targetBeanList;
                                quitLoop();
                            }
                        });
                    } else {
                        textBeanList = new ArrayList<>();
                        quitLoop();
                    }
                    Looper.loop();
                }
            };
            mThread.start();
            mThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return textBeanList;
        }
    }

    //Md5加密字符串
    public static String strToMD5(String str) {
        //加个密
        StringBuffer pwdStr = new StringBuffer(str);
        // Produces the 32-character lowercase hex MD5 of the string's default-charset bytes, or an
        // empty string if the digest fails; a null str throws in the StringBuffer constructor
        // before the try.
        String temp = new String();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(pwdStr.toString().getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Bytes are signed, so -1 becomes 255 before formatting; values under 16 get a
                // leading zero, e.g. 10 gives "0a" and 255 gives "ff".
                i = b[offset];
                if (i < 0) i += 256;
                if (i < 16) buf.append("0");
                buf.append(Integer.toHexString(i));
            }

            temp = buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    private static boolean checkHasAdd(ArrayList<File> mExAllArray, String md5Key) {
        // True when any file is named exactly md5Key plus ".txt", e.g. key "abc" matches abc.txt
        // only; an empty list gives false.
        for (File file : mExAllArray) {
            if (file.getName().equals((md5Key) + ".txt")) {
                return true;
            }
        }
        return false;
    }

    private static void setLoopPrepare() {
        // Must run on the worker thread before its request is issued: the id bump has to precede
        // the listener's copy of mCallId, and the Handler binds to this thread's Looper.
        isRunning = true;
        mCallId++;
        // A new Thread has no Looper, and Looper.prepare throws if called a second time on the
        // same thread.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        mhandler = new Handler(Looper.myLooper());
        startTimerOut();
    }

    private static void quitLoop() {
        isRunning = false;
        // Quits the Looper of the latest prepared handler, which ends Looper.loop() on that worker
        // thread and lets the caller's join return.
        mhandler.getLooper().quit();
    }

    private static void startTimerOut() {
        try {
            // Removes the earlier timeout task from the new handler before replacing it.
            if (runnable != null) {
                mhandler.removeCallbacks(runnable);
            }

            runnable = new Runnable() {
                @Override
                public void run() {
                    if (isRunning) {
                        quitLoop(); // 如果超时且任务未完成，自动退出Looper循环
                    }
                }
            };
            // 8000 ms after setup, an unfinished call is ended, so each blocking method waits
            // about 8 seconds at most for its callback and then returns its reset value.
            mhandler.postDelayed(runnable, 8000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnCutListener {
        void result(boolean result, String path);
    }

    public static void AllcutByRect(OnCutListener listener) {
        // Asynchronous, unlike the blocking methods: captures with a null rect and reports the
        // saved path, in the AutoToolShortCut folder when YYPerUtils.hasSD() is true, else in app
        // storage. The listener is not called when the capture fails.
        YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), null, new YYScreenCutSDK.OnCutListener() {
            @Override
            public void result(boolean result, Bitmap bitmap) {
                if (result) {
                    String path;
                    if (YYPerUtils.hasSD()) {
                        path = ImgUtil.saveBitmpToFile(bitmap, "AutoToolShortCut", TimeUtils.createID());
                    } else {
                        path = ImgUtil.saveBitmpToAPPFile(bitmap, TimeUtils.createID());
                    }
                    listener.result(result, path);
                }
            }
        });
    }

    public interface OnGetRectListener {
        void result(boolean result, Rect rect);
    }

    public static void AllgetRectData(OnGetRectListener listener) {
        // Passes null as the rect and forwards the result and rect unchanged.
        YYScreenCutSDK.getInstance().getRectData(MyApp.getContext(), null, new YYScreenCutSDK.OnRectListener() {
            @Override
            public void result(boolean result, Rect rect) {
                listener.result(result, rect);
            }
        });
    }

}
