/*
 * Converts an object to JSON text with fastjson, turning any exception into a printed stack trace.
 */
package com.belroVio.libs.net.MyAdUtils.utils;

import com.alibaba.fastjson.JSON;

public class FastJsonUtils {

    /**
     * 对象转成JSON文本,失败时返回""
     */
    public static String convertObjectToJSON(Object object) {
        try {
            return JSON.toJSONString(object);
        } catch (Exception e) {
            // Callers cannot see the exception itself, only the returned string.
            e.printStackTrace();
            return "";
        }
    }
}
