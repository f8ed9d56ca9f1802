package com.alvenor.mlsuperauto.Util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Share.SaveDataUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Saving, loading and sharing images, and base64 both ways.
 */
public class ImgUtil {

    //保存为PNG
    public static void saveBitmpToFile(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
    }

    //保存到外部存储的folderName文件夹，返回路径
    public static String saveBitmpToFile(Bitmap bitmap, String folderName, String fileName) {
        File file = new File(FileUtils.getSDFolder(folderName), fileName + ".png");
        saveBitmpToFile(bitmap, file);
        return file.getAbsolutePath();
    }

    //保存到APP文件夹，返回路径
    public static String saveBitmpToAPPFile(Bitmap bitmap, String fileName) {
        return saveBitmpToAPPFilePng(bitmap, fileName);
    }

    public static String saveBitmpToAPPFilePng(Bitmap bitmap, String fileName) {
        File file = new File(FileUtils.getAppFolder(), fileName + ".png");
        saveBitmpToFile(bitmap, file);
        return file.getAbsolutePath();
    }

    //调试：保存到APP文件夹的AAA文件夹，同名覆盖
    public static void saveBitmpToAAA(Bitmap bitmap, String fileName) {
        saveBitmpToFile(bitmap, new File(new File(FileUtils.getAppFolder(), "AAA"), fileName + ".png"));
    }

    //按质量压缩（JPEG）后重新解码
    public static Bitmap bitmapPress(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return result == null ? bitmap : result;
    }

    public static Bitmap stringToBitMap(String base64) {
        return SaveDataUtils.stringToBitMap(base64);
    }

    //图片文件转base64，失败为null
    public static String imageToBase64(String path) {
        byte[] bytes = path == null ? null : FileUtils.readBytes(new File(path));
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static Bitmap viewToBitmap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    //分享图片
    public static void share(String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        Intent chooser = Intent.createChooser(intent, "分享");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getContext().startActivity(chooser);
    }

    //通知系统相册刷新
    public static void noticSystem(String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        MyApp.getContext().sendBroadcast(intent);
    }
}
