package com.belroVio.libs.net.MyAdUtils.tencent.utils;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The request sign of the Tencent AI open platform: the params sorted by key, empty values and
 * "sign" left out, joined as k=URLEncode(v)&amp;..., then "&amp;app_key=" and the key appended, and the
 * MD5 of that in upper-case hex.
 */
public class TencentAISignSort {
    public static String APP_KEY = "YOUR_APP_KEY";

    /** The sorted, encoded query of the last getSignature call (without app_key). */
    public static String s = "";

    public static String getSignature(HashMap<String, String> params) throws Exception {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() == null || e.getValue().isEmpty() || "sign".equals(e.getKey())) continue;
            if (query.length() > 0) query.append('&');
            query.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        s = query.toString();
        byte[] digest = MessageDigest.getInstance("MD5").digest((s + "&app_key=" + APP_KEY).getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) hex.append(String.format("%02X", b));
        return hex.toString();
    }
}
