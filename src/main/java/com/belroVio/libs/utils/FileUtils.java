/*
 * Loads a whole text asset into a String.
 */
package com.belroVio.libs.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class FileUtils {
    /**
     * 读取 assets 下的文本文件（UTF-8）；读取失败返回 ""
     */
    public static String readFileFromAssets(Context context, String fileName) {
        // try-with-resources closes the stream on every path.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Bytes are gathered in 4096-byte chunks and decoded once at the end, so a multi-byte
            // UTF-8 character split across chunks still decodes correctly.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing asset and an empty one both yield an empty string, so callers cannot tell them
        // apart.
        return "";
    }
}
