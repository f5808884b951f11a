/*
 * Accepts a TLS hostname only when it equals one of two fixed hosts, ignoring case, and rejects
 * null or empty names without looking at the session.
 */
package com.umeng.cconfig.c;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

final class HostVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession sSLSession) {
        if (TextUtils.isEmpty(hostname)) {
            return false;
        }
        if ("ucc.umeng.com".equalsIgnoreCase(hostname) || "pslog.umeng.com".equalsIgnoreCase(hostname)) {
            return true;
        }
        return false;
    }
}
