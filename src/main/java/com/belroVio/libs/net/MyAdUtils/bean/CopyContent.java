/*
 * Encrypts and decrypts text with AES, turning the ciphertext into Base64 without line breaks and
 * back again. Both directions build their Cipher through cipher(). That method hashes the key
 * string with SHA-256 and keeps the first 16 bytes, so any key string yields a 128-bit AES key.
 */
package com.belroVio.libs.net.MyAdUtils.bean;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 广告配置内容加解密: AES(密钥取 key 的 SHA-256 前 16 字节) + Base64 文本。失败或内容为空时返回 ""。
 */
public class CopyContent {
    public static final String APPID = "YOUR_COPY_APPID";

    public static String encrypt(String content, String key) {
        try {
            // A null or empty input returns early without building a cipher, so the caller sees
            // the same result as for a failure.
            if (content == null || content.length() == 0) {
                return "";
            }
            byte[] data = cipher(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decrypt(String content, String key) {
        try {
            if (content == null || content.length() == 0) {
                return "";
            }
            // Decoding uses NO_WRAP to match encrypt. A wrong key usually fails the padding check
            // and falls into the catch.
            byte[] data = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // A null key throws here, inside the caller's try, so it also ends as an empty result.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Arrays.copyOf cuts the 32-byte SHA-256 digest down to its first 16 bytes, which gives an
        // AES-128 key.
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(hash, 16), "AES"));
        return cipher;
    }
}
