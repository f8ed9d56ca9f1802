package com.alvenor.mlsuperauto.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CarNumUtil {
    private static final String TAG = "CarNumUtil";
    private ExecutorService fixedThreadPool;
    //    实例化手机CPU核数
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    //    取 CPU-1 与 4 中的较小值，且至少为2
    private static final int corePoolSize = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    //    最大线程数为CPU核数的2倍加1
    private static final int maximumPoolSize = CPU_COUNT * 2 + 1;
    private static final CarNumUtil ourInstance = new CarNumUtil();

    public static CarNumUtil getInstance() {
        return ourInstance;
    }

    private CarNumUtil() {
        fixedThreadPool = Executors.newFixedThreadPool(CPU_COUNT + 1);
    }


    /**
     * 向指定 URL 发送POST方法的请求
     *
     * @param url   发送请求的 URL
     * @param param 请求参数，请求参数应该是 name1=value1&name2=value2 的形式。
     * @return 所代表远程资源的响应结果
     */
    public static String sendPost(String url, String param) {
        OutputStream out = null;
        String result = "";
        try {
            URL realUrl = new URL(url);
            // 打开和URL之间的连接
            HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
            // 设置通用的请求属性
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Accept", "*/*");
            conn.setRequestProperty("Accept-Encoding", "gzip, deflate, br");
            conn.setRequestProperty("Accept-Language", "zh-CN,zh;q=0.9");
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("Cookie", "BAIDUID=" + strToMD5(System.currentTimeMillis() + "") + ":FG=1");
            conn.setRequestProperty("Origin", "https://cloud.baidu.com");
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/63.0.3239.132 Safari/537.36");
            conn.setRequestProperty("Content-Length", "" + param.getBytes().length);
            conn.setRequestProperty("Referer", "https://cloud.baidu.com/product/ocr/general");
            // 发送POST请求必须设置如下两行
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // 获取URLConnection对象对应的输出流
            out = conn.getOutputStream();
            // 发送请求参数
            out.write(param.getBytes());
            // flush输出流的缓冲
            out.flush();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return readIO(conn.getInputStream());
            }
        } catch (Exception e) {
            System.out.println("发送 POST 请求出现异常！" + e.toString());
            e.printStackTrace();
        }
        return result;
    }


    public static byte[] readFile(File file) {
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        try {
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            return bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    public static String readIO(InputStream in) {
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = in.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            return new String(bos.toByteArray(), "UTF-8");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }


    public void OCR(final String path) {
        LogUtil.d(TAG, "开始识别：" + path);
        final String bin = "image={base64}&image_url=&type=license_plate&detect_direction=false".replace("{base64}", URLEncoder.encode("data:image/png;base64," + ImgUtil.imageToBase64(path)));
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String sss = sendPost("http://cloud.baidu.com/aidemo", bin);
                    LogUtil.d(TAG, "识别成功：" + sss);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * @Description: MD5加密字符串
     */
    public static String strToMD5(String str) {
        String returnStr = new String();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");//获取MD5摘要算法的 MessageDigest 对象
            messageDigest.update(str.getBytes());//使用指定的字节更新摘要
            byte[] byteArray = messageDigest.digest();//完成哈希计算,产生128位摘要
            StringBuffer hexValue = new StringBuffer(""); //字符串缓冲
            for (int i = 0; i < byteArray.length; i++) {
                int val = ((int) byteArray[i]) & 0xff; //转为无符号值
                if (val < 16) {         //只有一位十六进制数
                    hexValue.append("0");   //高位补零
                }
                hexValue.append(Integer.toHexString(val));//转换为16进制的数
            }
            returnStr = hexValue.toString();//转换成字符串
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnStr;
    }
}
