/*
 * Formats the time left on a lottery item's countdown as HH:MM:SS.
 */
package com.zalvanor.util;

import com.zalvanor.mvp.home.bean.LoctteryBean;

public class DownTimeUtil {


    public static String countDown(long currentTime, LoctteryBean.ContentBean itemDataBean) {
        // Example: activeTime 100000 and duration 30 give a cutoff of 70000. At currentTime 40000,
        // 30000 ms remain, which formats as "00:00:30". Past the cutoff, the countdown runs to
        // activeTime itself.
        if (currentTime < itemDataBean.getActiveTime() - (itemDataBean.getDuration() * 1000)) {//现在时间 小于 开盘时间-等待时间
            long time = itemDataBean.getActiveTime() - (itemDataBean.getDuration() * 1000) - currentTime;
            // Times already passed, and any time under one second, show as "00:00:00".
            if (time / 1000 <= 0) return "00:00:00";
            return dealTime(time / 1000);
        } else {
            long time = itemDataBean.getActiveTime() - currentTime;
            if (time / 1000 <= 0) return "00:00:00";
            return dealTime(time / 1000);
        }
    }

    /**
     * The argument is in seconds. Example: 3725 gives 1 hour, 2 minutes and 5 seconds, or
     * "01:02:05". Hours are not wrapped at 24.
     */
    private static String dealTime(long hour) {
        StringBuffer buffer = new StringBuffer();
        long hours = hour / 3600;
        long minutes = (hour % 3600) / 60;
        long second = (hour % 3600) % 60;
        String hoStr = timeStrFormat(hours + "");
        String miStr = timeStrFormat(minutes + "");
        String seStr = timeStrFormat(second + "");
        buffer.append(hoStr).append(":").append(miStr).append(":").append(seStr);
        return buffer.toString();
    }

    private static String timeStrFormat(String time) {
        // Pads single digits only, so 100 hours stays "100".
        if (time.length() == 1) {
            return "0" + time;
        }
        return time;
    }
}
