/*
 * Formats a millisecond timestamp in the device's default time zone; for example, 0 shows as
 * 1970-01-01 08:00 in UTC+8.
 */
package com.weltavel.huanxinji.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    // 订单时间戳(毫秒)转为 yyyy-MM-dd HH:mm
    public static String getOrderDate(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timestamp));
    }
}
