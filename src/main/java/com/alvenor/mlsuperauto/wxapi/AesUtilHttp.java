package com.alvenor.mlsuperauto.wxapi;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request encoding and head signature that the user/pay server and the share server both use.
 * Body: Triple-DES (DESede/ECB/PKCS5Padding) of the UTF-8 JSON with KEY, then standard Base64
 * without line breaks. Sign: upper-case hex MD5 of "cmd=C&noncestr=N&timestamp=T&key=SIGN_KEY".
 */
public class AesUtilHttp {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String KEY = "mlsuperauto-body-key-024";
    private static final String SIGN_KEY = "mlsuperauto-sign-key";

    public static String set3DesString(String text) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(UTF8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The reverse of set3DesString, as the servers read a body. */
    public static String get3DesString(String text) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)), UTF8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String getSign(int cmd, String noncestr, String timestamp) {
        try {
            String s = "cmd=" + cmd + "&noncestr=" + noncestr + "&timestamp=" + timestamp + "&key=" + SIGN_KEY;
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF8))) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(UTF8), "DESede"));
        return cipher;
    }
}
