/*
 * Date helpers that format the current time, a millisecond timestamp or a month-shifted date with
 * SimpleDateFormat; each call builds its own formatter, so no format state is shared.
 */
package com.zalvanor.sport.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * 获取今天之后的第n天
     * @param n
     * @return
     */
    public static String getDay(int n){
        long l=System.currentTimeMillis();
        // n days is n × 86,400,000 ms added to now, so n=2 adds 172,800,000 ms. The long cast
        // applies before the multiplications, keeping large n from overflowing int.
        Date date=new Date(l + (long)1000*3600*24*n);
        // The Chinese locale sets the language of the "E" weekday name.
        SimpleDateFormat ft=new SimpleDateFormat("MM-dd E", Locale.CHINESE);
        return ft.format(date);
    }

    /**
     * 时间戳转日期
     *
     * @param times 时间戳
     * @param dateFormat 转换的格式，如yyyy-MM-dd
     * @return
     */
    public static String timeStamp2Date(long times, String dateFormat) {
        String finalDateFormat = "yyyy-MM-dd HH:mm:ss";
        // A null or empty format falls back to yyyy-MM-dd HH:mm:ss; the formatter uses the default
        // locale and time zone.
        if (dateFormat != null && !dateFormat.isEmpty()) {
            finalDateFormat = dateFormat;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(finalDateFormat);
        return sdf.format(new Date(times));
    }


    /**
     * 获取前N月的日期
     *
     * @param date
     * @param month
     * @return
     */
    public static String getCustomDate(Date date, int month) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A positive month moves back, a negative one moves forward, and zero returns the input
        // date formatted unchanged.
        if (month != 0) {
            calendar.add(Calendar.MONTH, -month);//往前推月
        }
        return format.format(calendar.getTime());

    }
}
