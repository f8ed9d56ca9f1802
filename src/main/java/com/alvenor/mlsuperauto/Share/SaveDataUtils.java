/*
 * Exports and imports automations and packs or unpacks zip archives. Export serializes the
 * automations with Gson, embeds each image an action refers to as Base64 PNG keyed by its path,
 * wraps both in a SaveDataBean and writes the JSON to a .mlat file. Import reverses this: it adds
 * the automations to the database and writes images back only inside two permitted folders. The
 * zip helpers run zip4j work off the calling thread and poll its ProgressMonitor every 50 ms from
 * another thread, reporting through OnZipListener.
 */
package com.alvenor.mlsuperauto.Share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.inteface.OnBasicListener;
import com.alvenor.mlsuperauto.Action.DetailBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.Util.FileUtils;
import com.alvenor.mlsuperauto.Util.ImgUtil;
import com.alvenor.mlsuperauto.Util.LogUtil;
import com.youyi.yyviewsdklibrary.ArrayGson;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.progress.ProgressMonitor;

public class SaveDataUtils {

    private static final String TAG = "SaveDataUtils";


    public static SaveDataUtils getInstance() {
        return ourInstance;
    }

    private static final SaveDataUtils ourInstance = new SaveDataUtils();

    private SaveDataUtils() {
    }

    /**
     * zip文件
     *
     * @param filePath 存储文件夹
     * @param fileName 存储文件名
     * @param list     bean
     * @param onBasicListener   回调
     */
    public void zipAutoBeanList(String filePath, String fileName, List<AutoBean> list, OnBasicListener onBasicListener) {
        // Despite the name, no archive is made here: the list becomes one JSON file. The listener
        // gets the file's absolute path on success or an error text on failure, on the calling
        // thread.
        try {
            String toJson = new Gson().toJson(list);
            Map<String, String> imgMap = new HashMap<>();
            //保存图片
            for (AutoBean autoBean : list) {
                // Only actions with a DetailBean contribute an image, and a path seen twice just
                // overwrites its own map entry.
                List<ActionBean> actionList = autoBean.getActionList();
                if (actionList != null && actionList.size() > 0) {
                    for (ActionBean actionBean : actionList) {
                        DetailBean detailBean = actionBean.getDetailBean();
                        if (detailBean != null) {
                            String imagePath = detailBean.getImgPath();
                            // If the file cannot be decoded, decodeFile yields null and
                            // bitmapToString catches the resulting exception, so the path is
                            // stored with an empty string.
                            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                            String imgString = bitmapToString(bitmap);
                            imgMap.put(imagePath, imgString);
                        }
                    }
                }

            }
            //保存信息到file
            SaveDataBean saveDataBean = new SaveDataBean(toJson, imgMap);
            String bigJson = new Gson().toJson(saveDataBean);
            // An empty folder argument falls back to the app's external files directory.
            if (TextUtils.isEmpty(filePath)) {
                filePath = MyApp.getContext().getExternalFilesDir(null).getAbsolutePath();
            }
            //生成本地文件
            String path = saveFile(filePath, fileName, bigJson);

            // saveFile signals failure with an empty string rather than an exception, so the
            // result is checked here.
            if (TextUtils.isEmpty(path)) {
                if (onBasicListener != null) {
                    onBasicListener.result(false, "保存文件失败");
                }
            } else {
                if (onBasicListener != null) {
                    onBasicListener.result(true, path);
                }
            }


        } catch (Exception e) {
            if (onBasicListener != null) {
                onBasicListener.result(false, e.getMessage());
            }
        }

    }

    /**
     * 解析自动化bean
     *
     * @param json 导出文件内容
     */
    public void unZipAutoBeanList(String json, OnBasicListener onBasicListener) {
        // Expects the JSON written by zipAutoBeanList. The listener gets true with an empty
        // message, or false with the exception message.
        try {
            SaveDataBean saveDataBean = new Gson().fromJson(json, SaveDataBean.class);
            String json1 = saveDataBean.getToJson();
            //要导入的bean集合
            List<AutoBean> beanList = new ArrayGson().fromJsonList(json1, AutoBean.class);
            // Automations are stored before any image is written, so an exception while restoring
            // images reports false even though the automations are already added.
            AutoBeanSqlUtil.getInstance().addList(beanList);

            Map<String, String> imgMap = saveDataBean.getImgMap();
            Set<Map.Entry<String, String>> entrySet = imgMap.entrySet();
            //图片只写回APP文件夹或截图文件夹内
            File appFolder = FileUtils.getAppFolder();
            File shotFolder = FileUtils.getSDFolder("AutoToolShortCut");
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                Bitmap bitmap = stringToBitMap(entry.getValue());
                File file = new File(key);
                // Skips entries whose text does not decode to a bitmap, and any path outside the
                // app folder and the screenshot folder, so images are only written beneath those
                // two folders.
                if (bitmap != null && (isInside(file, appFolder) || isInside(file, shotFolder))) {
                    ImgUtil.saveBitmpToFile(bitmap, file);
                }
            }
            if (onBasicListener != null) {
                onBasicListener.result(true, "");

            }
        } catch (Exception e) {
            e.printStackTrace();
            if (onBasicListener != null) {
                onBasicListener.result(false, e.getMessage());

            }
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, and appends a separator to
     * the folder so that look-alike prefixes fail. For example, with folder /data/app,
     * /data/app/a.png is inside, while /data/app2/a.png and /data/app/../x.png are not. The folder
     * itself does not count as inside.
     */
    private static boolean isInside(File file, File folder) throws IOException {
        return file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator);
    }

    /**
     * 读取文件信息
     *
     * @param filePath 文件路径
     * @return 文件内容
     */
    public static String getFileContent(String filePath) {
        // Returns the UTF-8 text with a newline after every line, the last one included, so
        // "a\r\nb" comes back as "a\nb\n". A missing or unreadable file gives an empty string.
        String content = "";
        File file = new File(filePath);

        try {
            InputStream instream = new FileInputStream(file);
            InputStreamReader inputreader = new InputStreamReader(instream, "utf-8");
            BufferedReader buffreader = new BufferedReader(inputreader);
            String line = "";

            while ((line = buffreader.readLine()) != null) {
                content = content + line + "\n";
            }
            instream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }


    /**
     * 保存信息到文件
     *
     * @param filePath 存储文件夹
     * @param fileName 文件名
     * @param content  存储内容
     * @return 文件绝对路径，失败时为空字符串
     */
    public static String saveFile(String filePath, String fileName, String content) {
        try {

            // Builds folder/name.mlat, so folder /sdcard/x and name auto give /sdcard/x/auto.mlat.
            // Missing parent folders are created and an existing file is overwritten.
            filePath = filePath + "/" + fileName + ".mlat";
            LogUtil.d(TAG, "saveFile: " + filePath);
            File file = new File(filePath);
            if (!file.exists()) {
                File parentFile = new File(file.getParent());
                parentFile.mkdirs();
                file.createNewFile();
            }
            try (FileOutputStream outStream = new FileOutputStream(file)) {
                // getBytes uses the platform default charset, which is UTF-8 on Android and
                // matches the UTF-8 read in getFileContent.
                byte[] buf = content.getBytes();
                outStream.write(buf);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //bitmap转base64
    public static String bitmapToString(Bitmap bitmap) {
        // Encodes the bitmap as PNG, then as Base64 with DEFAULT flags, which insert line breaks
        // that the DEFAULT decode in stringToBitMap accepts. A null bitmap or any failure gives an
        // empty string.
        try {
            //将Bitmap转换成字符串
            ByteArrayOutputStream bStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
            byte[] bytes = bStream.toByteArray();
            String string = Base64.encodeToString(bytes, Base64.DEFAULT);
            bStream.close();
            return string;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 字符串转图片
     *
     * @param string base64字符串
     * @return 图片，失败时为null
     */
    public static Bitmap stringToBitMap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        // Returns null both when the text is not valid Base64 and when the bytes are not an image
        // BitmapFactory can decode.
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap =
                    BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            return null;
        }
        return bitmap;
    }


    /**
     * zip文件解压
     *
     * @param zipFile  zip文件地址，
     * @param destPath 解压后地址。
     */
    private void unZipFile(String zipFile, String destPath, OnZipListener onZipListener) {
        // A separate thread polls progress every 50 ms while extraction runs. Once progress
        // reaches 100, it reports 100 and then completed, so callbacks arrive off the main thread.
        try {
            ZipFile zipFile1 = new ZipFile(zipFile);
            if (!zipFile1.isValidZipFile()) {
                if (onZipListener != null) {
                    onZipListener.error("无效压缩包");
                }

            }
            ProgressMonitor progressMonitor = zipFile1.getProgressMonitor();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (onZipListener != null) {
                            onZipListener.progress(0);
                        }
                        int percentDone;
                        do {
                            Thread.sleep(50);
                            percentDone = progressMonitor.getPercentDone();
                            //进度更新
                            if (onZipListener != null) {
                                onZipListener.progress(percentDone);
                            }

                        } while (percentDone < 100);

                        if (onZipListener != null) {
                            onZipListener.progress(100);
                        }

                        if (onZipListener != null) {
                            onZipListener.completed();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (onZipListener != null) {
                            onZipListener.error(e.getMessage());
                        }
                    }
                }
            }).start();

            // Must be set before extractAll, so that extractAll returns at once and extraction
            // proceeds in the background while the poller reports.
            zipFile1.setRunInThread(true);
            zipFile1.extractAll(destPath);
        } catch (Exception e) {
            e.printStackTrace();
            if (onZipListener != null) {
                onZipListener.error(e.getMessage());
            }
        }

    }

    /**
     * 压缩
     *
     * @param zipFilePath zip文件地址
     * @param files       多个file
     */
    public void zipFile(String zipFilePath, OnZipListener onZipListener, File... files) {
        // The whole job runs on BackgroundExecutor so the caller returns at once, and results come
        // only through onZipListener.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // finished ends polling once every file has been added, even if the percentage
                // never reached 100. failed stops the poller from reporting completion after an
                // error, which the catch below reports instead.
                final AtomicBoolean finished = new AtomicBoolean(false);
                final AtomicBoolean failed = new AtomicBoolean(false);
                try {
                    ZipFile zipFile = new ZipFile(zipFilePath);
                    ProgressMonitor progressMonitor = zipFile.getProgressMonitor();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (onZipListener != null) {
                                    onZipListener.progress(0);
                                }
                                int percentDone;
                                do {
                                    Thread.sleep(50);
                                    percentDone = progressMonitor.getPercentDone();
                                    LogUtil.d(TAG, "progress333: " + percentDone);
                                    if (onZipListener != null) {
                                        onZipListener.progress(percentDone);
                                    }

                                } while (percentDone < 100 && !finished.get());

                                // After a failure the poller stops without reporting completion.
                                if (failed.get()) {
                                    return;
                                }

                                if (onZipListener != null) {
                                    onZipListener.progress(100);
                                }

                                if (onZipListener != null) {
                                    onZipListener.completed();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (onZipListener != null) {
                                    onZipListener.error(e.getMessage());
                                }
                            }
                        }
                    }).start();
                    // addFile runs synchronously here because setRunInThread is not enabled, so
                    // each file is fully added before the next. With no files, finished is set at
                    // once and the poller ends on its next check.
                    for (File file : files) {
                        zipFile.addFile(new File(file.getAbsolutePath()));//可以添加多个文件
                    }
                    finished.set(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    failed.set(true);
                    finished.set(true);
                    if (onZipListener != null) {
                        onZipListener.error(e.getMessage());
                    }
                }
            }
        });

    }

    /**
     * zip回调
     */
    public interface OnZipListener {
        /**
         * Receives the exception message or a short error text, possibly on a worker thread.
         */
        void error(String errStr);

        void completed();

        /**
         * Gets a percentage from 0 to 100 read from zip4j's ProgressMonitor every 50 ms, then 100
         * once more before completed.
         */
        void progress(int percentDone);
    }

}
