package com.alvenor.mlsuperauto.Util;

import java.util.Random;

public class RandomUtil {
    private static final Random RANDOM = new Random();

    //字母和数字组成的随机字符串
    public static String getRandomString(int length) {
        return StrUtils.getRandomString(length);
    }

    //min到max之间的随机数，两端都包含；顺序颠倒时互换
    public static int getRandomNum(int min, int max) {
        if (min > max) {
            int t = min;
            min = max;
            max = t;
        }
        return min + RANDOM.nextInt(max - min + 1);
    }
}
