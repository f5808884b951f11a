/*
 * Checks a plugin file against an info file that holds a version and checksum, and keeps both
 * values only once the signature check on the plugin passes. Call checkPlugin first: until it
 * succeeds, getChecksum and getVersion return null and 0. matchesFiles moves each file to the
 * given location when that location differs from the stored one.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.comm.util.GDTLogger;

import java.io.File;

class PluginVerifier {
  private final File pluginFile;
  private final File infoFile;

  private String checksum;
  private int version;
  private String fileContent;

  public PluginVerifier(File pluginFile, File infoFile) {
    this.pluginFile = pluginFile;
    this.infoFile = infoFile;
  }

  String getChecksum() {
    return checksum;
  }

  boolean matchesFiles(File pluginFile, File infoFile, Context context) {
    return (pluginFile.equals(this.pluginFile) || PluginFiles.moveFile(this.pluginFile, pluginFile, context, true))
        && (infoFile.equals(this.infoFile) || PluginFiles.moveFile(this.infoFile, infoFile, context, false));
  }

  int getVersion() {
    return this.version;
  }

  public String getFileContent() {
    return this.fileContent;
  }

  boolean checkPlugin(Context context, boolean needSetReadOnly) {
    try {
      // fileContent is assigned here even if later checks fail, so getFileContent can return the
      // text of a rejected info file.
      if (this.infoFile.exists() && this.pluginFile.exists() && !TextUtils.isEmpty(this.fileContent = PluginFiles.readContent(this.infoFile))) {
        // The info file holds "version#####checksum"
        String[] arr = this.fileContent.split("#####");
        if (arr.length != 2) {
          return false;
        }

        String checksum = arr[1];
        String versionStr = arr[0];
        int version = 0;

        try {
          // A non-numeric version does not reject the file: for "abc#####x" the version stays 0
          // and the signature check still decides.
          version = Integer.parseInt(versionStr);
        } catch (Throwable ignored) {
        }

        if (SignatureVerifier.Holder.INSTANCE.verify(checksum, this.pluginFile)) {
          this.checksum = checksum;
          this.version = version;

          // Only on API 34+ with an app targeting 34+, and only when needSetReadOnly is true, a
          // writable or executable plugin must become read-only; the result is then whether
          // setReadOnly succeeded, or else whether the file is readable.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
              context != null &&
              context.getApplicationInfo() != null &&
              context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (needSetReadOnly) {
              if (this.pluginFile.canWrite() || this.pluginFile.canExecute()) {
                return this.pluginFile.setReadOnly();
              }

              return this.pluginFile.canRead();
            }
          }
          return true;
        } else {
          return false;
        }
      } else {
        return false;
      }
    } catch (Throwable e) {
      GDTLogger.d("Exception while checking plugin");
      return false;
    }
  }
}
