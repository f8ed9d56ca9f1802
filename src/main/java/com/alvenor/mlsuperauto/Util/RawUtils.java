package com.alvenor.mlsuperauto.Util;

import android.content.Context;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

public class RawUtils {

    //把所有raw资源复制到APP文件夹的raw文件夹，文件名为资源名
    public static void getAllRawFile() {
        Context context = MyApp.getContext();
        File folder = new File(FileUtils.getAppFolder(), "raw");
        folder.mkdirs();
        for (Field field : R.raw.class.getFields()) {
            try {
                int id = field.getInt(null);
                try (InputStream in = context.getResources().openRawResource(id);
                     FileOutputStream out = new FileOutputStream(new File(folder, field.getName()))) {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
