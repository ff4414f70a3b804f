package com.jq.mz.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;

import com.jq.mz.MyApplication;
import com.jq.mz.models.TimeModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Unit conversion, countdown/date formatting and small device helpers.
 */
public class Utils {

    public static int dip2px(Context ctx, float dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context ctx, float sp) {
        return (int) (sp * ctx.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getStatusBarHeight(Context ctx) {
        int id = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? ctx.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Passwords and codes: only ASCII letters and digits are kept. */
    public static InputFilter getInputFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                    sb.append(c);
                }
            }
            return sb.length() == end - start ? null : sb.toString();
        };
    }

    /** Formats a 10-digit (seconds) value in UTC, so "mm:ss" reads minutes and seconds. */
    public static String formatData(String pattern, long seconds) {
        return formatData13(pattern, seconds * 1000);
    }

    /** Same as formatData for 13-digit (millisecond) values. */
    public static String formatData13(String pattern, long millis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        return format.format(new Date(millis));
    }

    /** Seconds as "HH:mm:ss", days folded into hours. */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00:00";
        }
        return two(time / 3600) + ":" + two(time % 3600 / 60) + ":" + two(time % 60);
    }

    /** Seconds under one day as "HH时mm分ss秒". */
    public static String secToTime2(int time) {
        if (time <= 0) {
            return "00时00分00秒";
        }
        return two(time / 3600) + "时" + two(time % 3600 / 60) + "分" + two(time % 60) + "秒";
    }

    /** Seconds as "HH:mm:ss" within the current day (whole days dropped). */
    public static String secToTimeNoday(int time) {
        return secToTime(time <= 0 ? 0 : time % 86400);
    }

    public static TimeModel secToTimeTimeModel(long time) {
        TimeModel model = new TimeModel();
        long t = Math.max(time, 0);
        model.setHour(two(t / 3600));
        model.setMinute(two(t % 3600 / 60));
        model.setSeconde(two(t % 60));
        return model;
    }

    /** Seconds formatted with the given pattern, e.g. "mm.ss". */
    public static String secondToDate(long second, String pattern) {
        return formatData(pattern, second);
    }

    /** Millisecond timestamp as "MM月dd日 HH:mm". */
    public static String stampToDateHM(String stamp) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(Long.parseLong(stamp)));
    }

    /** Begin time as "HH:mm" when on the current day, else "MM月dd日 HH:mm". */
    public static String stampToDateHM(long current, long begin) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        if (day.format(new Date(current)).equals(day.format(new Date(begin)))) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(begin));
        }
        return stampToDateHM(String.valueOf(begin));
    }

    /** Current time in whole seconds. */
    public static long nowDate2TimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    public static String getStringRandom(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /** The device's ANDROID_ID, or a random id where there is none (stored by the caller). */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? UUID.randomUUID().toString().replace("-", "") : id;
    }

    /** Push aliases/tags: letters, digits, Chinese and _!@#$&*+=.| only. */
    public static boolean isValidTagAndAlias(String s) {
        return Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$").matcher(s).matches();
    }

    private static String two(long v) {
        return v < 10 ? "0" + v : String.valueOf(v);
    }
}
