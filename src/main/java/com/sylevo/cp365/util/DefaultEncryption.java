package com.sylevo.cp365.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128 (ECB, PKCS5 padding) with a 16-character key; the cipher text travels as Base64
 * (no line breaks) so that it fits a form field. Used for the access token sent with getReLogin.
 */
public class DefaultEncryption {

    public static String Encrypt(byte[] plain, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return Base64.encodeToString(cipher.doFinal(plain), Base64.NO_WRAP);
    }
}
