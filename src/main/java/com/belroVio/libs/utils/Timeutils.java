/*
 * Formats the current moment as eight digits using the default locale and time zone.
 */
package com.belroVio.libs.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Timeutils {
    /**
     * 今天的日期，yyyyMMdd
     */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }
}
