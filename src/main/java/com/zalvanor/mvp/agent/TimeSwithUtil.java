/*
 * Turns a period key into start and end timestamp strings in yyyy-MM-dd HH:mm:ss form, counted
 * back from the end of the current day. The constructor fixes that anchor once, as both a string
 * and epoch seconds, so every later call on the same instance uses the day on which it was
 * created. Both getters step back from the anchor in whole days of 86400 seconds.
 */
package com.zalvanor.mvp.agent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeSwithUtil {

    public static final String yesterday = "yesterday";//昨天
    public static final String month = "month";//近一个月
    public static final String week = "week";//近一周
    public static final String monthbefore = "monthbefore";//一个月以前
    public static final String today = "today";//今天

    public String curDateString;
    /**
     * Epoch seconds of 23:59:59 today in the default time zone; it stays 0 if parsing fails.
     */
    public long curDateTime;
    SimpleDateFormat dFormat1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    public TimeSwithUtil() {
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // Appending 23:59:59 and parsing the result back gives the last second of today, which the
        // getters count back from.
        curDateString = dFormat1.format(curDate) + " 23:59:59";
        try {
            Calendar calendar = Calendar.getInstance();

            calendar.setTime(formatter.parse(curDateString));
            curDateTime = calendar.getTimeInMillis() / 1000;

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public   String getendIime(String time) {
        String str = "";
        // A key that matches no case returns an empty string, and a null key throws, as a switch
        // on a String does.
        switch (time) {
            case today:
                str = curDateString;
                break;
            case yesterday:
                // The l suffix makes the multiplication long, so the step from seconds to
                // milliseconds cannot overflow int; yesterday ends at the anchor minus 86400 s,
                // which is 23:59:59 of the previous day.
                str = formatter.format((curDateTime - 60 * 60 * 24) * 1000l);
                break;
            case monthbefore:
                str = formatter.format((curDateTime - 60 * 60 * 24 * 30) * 1000l);
                break;
            case month:
                str = curDateString;
                break;
            case week:
                str = curDateString;
                break;
        }
        return str;
    }

    public   String getStartIime(String time) {
        String str = "";
        switch (time) {
            case today:
                // The start is one second after the previous day's 23:59:59, so today runs from
                // 00:00:00 to 23:59:59; the yesterday, month and week ranges use the same
                // one-second step.
                str = formatter.format((curDateTime - 60 * 60 * 24) * 1000l + 1000);
                break;
            case yesterday:
                str = formatter.format((curDateTime - 60 * 60 * 24 * 2) * 1000l + 1000);
                break;
            case monthbefore:
                // monthbefore has no lower bound: epoch millisecond 0, formatted in the local
                // zone.
                str = formatter.format(0);
                break;
            case month:
                str = formatter.format((curDateTime - 60 * 60 * 24 * 30) * 1000l + 1000);
                break;
            case week:
                str = formatter.format((curDateTime - 60 * 60 * 24 * 7) * 1000l + 1000);
                break;
        }
        return str;
    }
}
