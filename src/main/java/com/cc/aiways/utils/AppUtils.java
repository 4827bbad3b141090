/*
 * Static helpers for date boundaries, phone and network checks, dp conversion and chunked logging.
 * The four date methods each start from startOfToday(), which is the current moment with the time
 * cleared in the default time zone. Each then shifts or sets one calendar field and passes the
 * result to format(), so every result ends in 00:00:00.
 */
package com.cc.aiways.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * 与各列表的 endTime 相同的格式
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 0 上午，1 下午
     */
    public static int AMorPM() {
        return Calendar.getInstance().get(Calendar.AM_PM);
    }

    /**
     * The 0.5 makes the int cast round half up: 5dp at density 1.5 is 7.5, plus 0.5 gives 8.0, so
     * 8; 3dp at 2.75 is 8.25, so 8.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 今天加 distanceDay 天（负数为往前）那一天的 00:00:00，例如 getOldDate(-3)
     */
    public static String getOldDate(int distanceDay) {
        // add() carries across month and year ends, so on the 2nd of a month getOldDate(-3) lands
        // on the previous month's second-to-last day.
        Calendar calendar = startOfToday();
        calendar.add(Calendar.DAY_OF_MONTH, distanceDay);
        return format(calendar);
    }

    /**
     * 本周一 00:00:00
     */
    public static String getTimeOfWeekStart() {
        Calendar calendar = startOfToday();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar.SUNDAY 为 1，周日算作本周最后一天
        int back = dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY;
        // Trace: Wednesday has DAY_OF_WEEK 4 and MONDAY is 2, so back is 2. Monday gives 0, and
        // Sunday goes back 6 to the Monday before it.
        calendar.add(Calendar.DAY_OF_MONTH, -back);
        return format(calendar);
    }

    /**
     * 本月 1 日 00:00:00
     */
    public static String getTimeOfMonthStart() {
        Calendar calendar = startOfToday();
        // The time is already cleared, so this gives midnight of the 1st and leaves the month and
        // year unchanged.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar);
    }

    /**
     * 今年 1 月 1 日 00:00:00
     */
    public static String getTimeOfYearStart() {
        Calendar calendar = startOfToday();
        // Day 1 of the year is January 1, whatever the current month is.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return format(calendar);
    }

    /**
     * 中国大陆手机号：1 开头，第二位 3-9，共 11 位数字
     */
    public static boolean isMobileNO(String mobiles) {
        // matches() must cover the whole string, so spaces, a country prefix or a twelfth digit
        // fail. An 11-digit string starting 13 passes, and one starting 12 fails on its second
        // digit.
        return mobiles != null && Pattern.matches("^1[3-9]\\d{9}$", mobiles);
    }

    /**
     * 工作线程里也会调用，context 可能为 null（界面已退出），此时按无网络处理
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo gives null when there is no default network, which counts as
        // offline here.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 超长日志分段输出（logcat 单条约 4K 的限制）
     */
    public static void i(String tag, String msg) {
        if (msg == null) {
            Log.i(tag, "null");
            return;
        }
        // The chunk size shrinks as the tag grows. A 3-character tag gives 1998, so a
        // 5000-character message logs as 1998, 1998 and 1004 characters. tag must not be null.
        int maxLogSize = 2001 - tag.length();
        while (msg.length() > maxLogSize) {
            Log.i(tag, msg.substring(0, maxLogSize));
            msg = msg.substring(maxLogSize);
        }
        Log.i(tag, msg);
    }

    /**
     * Clears hour, minute, second and millisecond of the current time in the default time zone;
     * the date stays today's.
     */
    private static Calendar startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static String format(Calendar calendar) {
        // A new formatter per call, because SimpleDateFormat instances must not be shared across
        // threads; it uses the default locale and time zone.
        return new SimpleDateFormat(DATE_FORMAT).format(calendar.getTime());
    }
}
