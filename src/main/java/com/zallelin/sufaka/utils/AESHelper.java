/*
 * Encrypts the passwords the app sends to the API: AES/ECB/PKCS5Padding with the shared 16-byte
 * key KEY, Base64 (NO_WRAP) output. The backend decrypts with the same key and algorithm.
 */
package com.zallelin.sufaka.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESHelper {

    /** 与服务端约定的 16 字节密钥 */
    public static final String KEY = "k8Qz3vTn6Ws1Yp4R";

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF8), "AES"));
            byte[] encrypted = cipher.doFinal(plain.getBytes(UTF8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
