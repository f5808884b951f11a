/* Stand-in for GDT (Tencent Ads) SDK com.qq.e.comm.managers.plugin.SignatureVerifier: checks a plugin file against its checksum (MD5 of its bytes, hex). */
package com.qq.e.comm.managers.plugin;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;

class SignatureVerifier {

    static class Holder {
        static final SignatureVerifier INSTANCE = new SignatureVerifier();
    }

    boolean verify(String checksum, File file) {
        if (checksum == null || file == null || !file.isFile()) return false;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString().equalsIgnoreCase(checksum.trim());
        } catch (Exception e) {
            return false;
        }
    }
}
