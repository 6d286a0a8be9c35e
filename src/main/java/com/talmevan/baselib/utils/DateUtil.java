/*
 * Parses the two time patterns and computes differences in whole days or milliseconds.
 */
package com.talmevan.baselib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期：选择器的 "yyyy-MM-dd HH:mm" 与服务器的 "yyyy-MM-dd HH:mm:ss"
 */
public class DateUtil {

    public static Date parseTime1(String time) throws ParseException {
        // A new formatter per call avoids sharing SimpleDateFormat across threads. Text in any
        // other pattern throws ParseException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time);
    }

    /**
     * 两个时间相差的整天数
     */
    public static int daysBetween(Date begin, Date end) {
        // The division truncates toward zero, so 36 hours gives 1 and minus 36 hours gives -1.
        return (int) ((end.getTime() - begin.getTime()) / (24 * 60 * 60 * 1000L));
    }

    /**
     * end 晚于 begin 时为正（毫秒）；无法解析时为 0
     */
    public static long get_time_difference(String begin, String end) {
        // Example: begin 10:00:00 and end 11:30:00 on the same day give 5,400,000.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            return format.parse(end).getTime() - format.parse(begin).getTime();
        } catch (ParseException e) {
            // Unparsable text also gives 0, the same result as two equal times.
            return 0;
        }
    }
}
