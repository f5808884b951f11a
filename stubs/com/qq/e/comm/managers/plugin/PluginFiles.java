/* Stand-in for GDT (Tencent Ads) SDK com.qq.e.comm.managers.plugin file helpers used by PluginVerifier: move and read plugin files. */
package com.qq.e.comm.managers.plugin;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

class PluginFiles {

    /** Moves from to to (rename, else copy and delete); true when to then holds the file. */
    static boolean moveFile(File from, File to, Context context, boolean isPlugin) {
        try {
            if (to.getParentFile() != null) to.getParentFile().mkdirs();
            if (from.renameTo(to)) return true;
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return from.delete() || !from.exists();
        } catch (Exception e) {
            return false;
        }
    }

    /** The file read as UTF-8, or null when it cannot be read. */
    static String readContent(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
