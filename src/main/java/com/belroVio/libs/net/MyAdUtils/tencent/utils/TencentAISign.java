package com.belroVio.libs.net.MyAdUtils.tencent.utils;

import java.security.SecureRandom;

/**
 * The nonce_str of a Tencent AI request.
 */
public class TencentAISign {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** n random letters and digits. */
    public static String getRandomString(int n) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
