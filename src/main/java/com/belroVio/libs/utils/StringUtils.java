/*
 * Null-safe emptiness test; a string of spaces still counts as non-empty.
 */
package com.belroVio.libs.utils;

public class StringUtils {
    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
