/*
 * Builds a random string of the given length from letters and digits.
 */
package com.alvenor.mlsuperauto.Util;

import java.util.Random;

public class StrUtils {

    /**
     * 生成指定长度的随机字符串
     * @param pwd_len
     * @return
     */
    public static String getRandomString(int pwd_len) {

        Random random = new Random();
        StringBuffer buffer = new StringBuffer();
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        int range = str.length(); // 值为62
        // Each character is drawn uniformly from the 62 symbols; a length of zero or less returns
        // an empty string.
        for (int i = 0; i < pwd_len; i++) {
            buffer.append(str.charAt(random.nextInt(range)));
        }

        return buffer.toString();

    }
}
