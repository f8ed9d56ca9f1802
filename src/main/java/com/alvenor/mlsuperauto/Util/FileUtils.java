package com.alvenor.mlsuperauto.Util;

import android.content.Context;
import android.os.Environment;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.inteface.OnBasicListener;
import com.youyi.yyfilepickerlibrary.SDK.YYPickSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;

/**
 * The app's folders and small file helpers. App files go to the app's external files folder (its
 * internal files folder when there is no external storage); shared pictures go to folders on the
 * external storage.
 */
public class FileUtils {
    private static final FileUtils ourInstance = new FileUtils();

    public static FileUtils getInstance() {
        return ourInstance;
    }

    private FileUtils() {
    }

    //APP私有文件夹
    public static File getAppFolder() {
        Context context = MyApp.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }

    //外部存储中的文件夹，如截图文件夹AutoToolShortCut
    public static File getSDFolder(String folderName) {
        File dir = new File(Environment.getExternalStorageDirectory(), folderName);
        dir.mkdirs();
        return dir;
    }

    //创建APP用到的文件夹
    public static void checkFolder() {
        getAppFolder();
        new File(getAppFolder(), "raw").mkdirs();
        try {
            getSDFolder("AutoToolShortCut");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //文字保存到APP文件夹，返回路径
    public static String saveAPPFile(String fileName, String data) {
        File file = new File(getAppFolder(), fileName);
        writeFile(file, data);
        return file.getAbsolutePath();
    }

    //本地备份：文字保存为APP文件夹中的fileName.txt
    public static void saveFile(String fileName, String data) {
        writeFile(new File(getAppFolder(), fileName + ".txt"), data);
    }

    private static void writeFile(File file, String data) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write((data == null ? "" : data).getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
    }

    public static String readFile(File file) {
        byte[] bytes = readBytes(file);
        return bytes == null ? null : new String(bytes, Charset.forName("UTF-8"));
    }

    //文件的全部字节，读取失败为null
    static byte[] readBytes(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //文件大小，如 512B、1.5KB、2.3MB
    public static String getFileSize(File file) {
        long size = file.length();
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format("%.1fKB", size / 1024f);
        }
        return String.format("%.1fMB", size / 1024f / 1024f);
    }

    //选择一个txt文件，读出其文字
    public void readTxt(Context context, final OnBasicListener listener) {
        YYPickSDK.getInstance(context).choseFile("txt", 1, true, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean success, String msg, List<String> pathList) {
                if (success && pathList != null && pathList.size() > 0) {
                    String text = readFile(new File(pathList.get(0)));
                    if (text != null) {
                        listener.result(true, text);
                        return;
                    }
                }
                listener.result(false, msg);
            }
        });
    }
}
