/*
 * Static helpers with no shared state: price and date formatting, text checks and encoding, screen
 * and keyboard metrics, device and app queries, picture saving, and WeChat sharing through the
 * sharing SDK. The date helpers go through the private format, which builds a new SimpleDateFormat
 * with the China locale on each call. Every share method ends in the private share, which looks
 * the platform up by name and hands it the parameters. params picks an image share when the url is
 * empty and a web page share otherwise.
 */
package com.jq.mz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.constants.Constant;
import com.jq.mz.interfaces.ShareClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Price/date formatting, screen and device info, input, files and WeChat sharing helpers.
 * Timestamps passed to timeStamp2Date and getIsTheSameYear are in seconds, the rest in
 * milliseconds.
 */
public class Tool {

    // ---------------- prices ----------------

    /** Rounds half-up to scale decimals and drops trailing zeros: 8.50 -> "8.5", 99.00 -> "99". */
    public static String formatPrice(double price, int scale) {
        // BigDecimal.valueOf works from the double's shortest decimal text, so 2.675 at scale 2
        // becomes 2.68. toPlainString keeps 100 as "100" after the zeros are stripped, instead of
        // "1E+2".
        return BigDecimal.valueOf(price).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatPrice(String price, int scale) {
        // Null or empty text gives "0" without parsing. Any other text that is not a number throws
        // NumberFormatException from parseDouble.
        if (TextUtils.isEmpty(price)) {
            return "0";
        }
        return formatPrice(Double.parseDouble(price), scale);
    }

    // ---------------- dates and countdowns ----------------

    /** Seconds timestamp in the given pattern ("yyyy-MM-dd HH:mm:ss" when empty). */
    public static String timeStamp2Date(String seconds, String format) {
        // The literal text "null" is handled like a missing value. So getIsTheSameYear sees two
        // missing stamps as equal and returns true.
        if (TextUtils.isEmpty(seconds) || "null".equals(seconds)) {
            return "";
        }
        return timeStamp2Date(Long.parseLong(seconds), format);
    }

    public static String timeStamp2Date(long seconds, String format) {
        // A null or empty pattern falls back to the full date and time.
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        // Seconds become milliseconds here: 90 becomes 90000.
        return format(format, seconds * 1000);
    }

    /** Whether two seconds timestamps fall in the same year. */
    public static boolean getIsTheSameYear(String begin, String end) {
        // Compares the two years as text, both read in the device's default time zone.
        return timeStamp2Date(begin, "yyyy").equals(timeStamp2Date(end, "yyyy"));
    }

    public static String formatSimpleDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String formatSimpleDate2(Long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    public static String formatSimpleDate4(Long millis) {
        return format("yyyy.MM.dd", millis);
    }

    public static String formatDateHM(Long millis) {
        return format("yyyy.MM.dd HH:mm", millis);
    }

    /** "yyyy-MM-dd HH:mm:ss" as HH:mm today, 昨天 HH:mm yesterday, MM-dd this year, else yyyy-MM-dd. */
    public static String getTimeFormat(String time) {
        try {
            // Text that doesn't fit this exact pattern ends in the catch and comes back unchanged.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            Calendar then = Calendar.getInstance();
            then.setTime(date);
            Calendar now = Calendar.getInstance();
            // A different year returns before any day arithmetic, so the day-of-year difference
            // below only ever compares dates within one year.
            if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
                return format("yyyy-MM-dd", date.getTime());
            }
            // Counts days back from today. A future date gives a negative value and falls through
            // to MM-dd.
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return format("HH:mm", date.getTime());
            }
            return days == 1 ? "昨天 " + format("HH:mm", date.getTime()) : format("MM-dd", date.getTime());
        } catch (ParseException e) {
            return time;
        }
    }

    /** Milliseconds as "d天h小时m分s秒". */
    public static String formatDuring(long millis) {
        // Example: 90061000 ms gives 1天1小时1分1秒. Each field takes the remainder of the next larger
        // unit, so it stays in range. Leftover milliseconds are dropped.
        long days = millis / 86400000;
        long hours = millis % 86400000 / 3600000;
        long minutes = millis % 3600000 / 60000;
        long seconds = millis % 60000 / 1000;
        return days + "天" + hours + "小时" + minutes + "分" + seconds + "秒";
    }

    /** Whole days between two millisecond timestamps. */
    public static long getDistanceDay(Long time1, Long time2) {
        // The order of the arguments doesn't matter, and partial days are truncated: 47 hours give
        // 1. A null argument throws when it is unboxed.
        return Math.abs(time1 - time2) / 86400000;
    }

    /** Whether two millisecond timestamps fall on the same day. */
    public static boolean isSameData(String time1, String time2) {
        // Both strings must be numbers of milliseconds. Day boundaries follow the default time
        // zone.
        return format("yyyyMMdd", Long.parseLong(time1)).equals(format("yyyyMMdd", Long.parseLong(time2)));
    }

    /** Seconds as "mm:ss" (minutes not capped). */
    public static String getLostTime(long seconds) {
        // Example: 3725 seconds gives "62:05".
        return two(seconds / 60) + ":" + two(seconds % 60);
    }

    /** Seconds as "HH:mm:ss". */
    public static String getLostTimeAll(long seconds) {
        // Example: 3725 seconds gives "01:02:05". Hours above 99 keep all their digits.
        return two(seconds / 3600) + ":" + two(seconds % 3600 / 60) + ":" + two(seconds % 60);
    }

    /** Milliseconds as "mm:ss". */
    public static String timeParse(long millis) {
        // The sub-second remainder is truncated, so 59999 ms shows "00:59".
        return getLostTime(millis / 1000);
    }

    /** Seckill tab state from begin, current and end time. */
    public static String getDescriber(long begin, long current, long end) {
        // The begin time is inclusive and the end time exclusive, so current equal to end already
        // counts as ended.
        if (current < begin) {
            return "即将开抢";
        }
        return current < end ? "抢购中" : "已结束";
    }

    private static String format(String pattern, long millis) {
        // A new formatter is built on each call because one SimpleDateFormat instance must not be
        // shared across threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static String two(long v) {
        // Example: 7 gives "07" and 123 gives "123".
        return v < 10 ? "0" + v : String.valueOf(v);
    }

    // ---------------- text ----------------

    public static boolean checkPhoneNum(String phone) {
        // The number must be exactly eleven digits: a 1, then a digit from 3 to 9, then nine more.
        // Spaces and prefixes fail, and null is false.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static String getMd5(String text) {
        try {
            // The UTF-8 bytes are hashed into 16 bytes, which become 32 lowercase hex characters.
            // Each byte is masked to 0-255 so negative bytes print as two digits. Any failure,
            // null text included, returns "".
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String toURLEncoded(String text) {
        try {
            // This is form encoding, so a space becomes "+" and not "%20".
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    public static String getGson(Object object) {
        return GsonInstance.getInstance().toJson(object);
    }

    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        return GsonInstance.getInstance().fromJson(json, type);
    }

    // ---------------- screen and input ----------------

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Full display height, navigation bar included. */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /** Height available to the app, navigation bar excluded. */
    public static int getScreenHeightWithoutVirtualkeyboard(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static void hideInputMethod(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the view's window token is used, so any view attached to the window works. Flag 0
        // hides the keyboard however it was shown.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showInputSoft(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles the keyboard rather than requesting it: an open keyboard may be closed by
        // this call.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /** True once the list cannot scroll further down. */
    public static boolean isVisBottom(RecyclerView recyclerView) {
        // A missing or empty adapter returns false, so an empty list never counts as at the
        // bottom. The argument 1 asks about scrolling down.
        return recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0 && !recyclerView.canScrollVertically(1);
    }

    // ---------------- device and app ----------------

    /** versionCode when code is true, else versionName. */
    public static String getAppVersion(Context context, boolean code) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionCode comes back as text, for example "12".
            return code ? String.valueOf(info.versionCode) : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The build channel from the UMENG_CHANNEL meta-data. */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle or key gives "". A value that is not a String, such as a
            // number, goes through String.valueOf.
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The push registration id that identifies this device to the server. */
    public static String getDeviceID(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    /** First non-loopback IPv4 address of the device, or "". */
    public static String getIP(Context context) {
        try {
            // Interfaces and their addresses are walked in enumeration order. The first IPv4
            // address that is not loopback wins, so IPv6 and 127.x addresses are skipped. Failures
            // are logged and fall through to "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
        return "";
    }

    public static String getMODEL() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static boolean isHuaWeiMate9() {
        // The manufacturer is compared ignoring case; the model must start with MHA.
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && Build.MODEL != null && Build.MODEL.startsWith("MHA");
    }

    public static boolean isApkInDebug(Context context) {
        // Reads the debuggable flag of the installed application info.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String pkg) {
        try {
            // Checks existence only: the lookup throws NameNotFoundException when the package is
            // absent.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void intentPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a context that is not an activity start the dialer. The number is only
        // filled in, not called.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens WeChat when it is installed. */
    public static void gotoWxin(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // A null launch intent means the package has no launcher entry, and the result is just a
        // log line.
        if (intent == null) {
            LogUtil.e("WeChat is not installed");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The supported size closest to w:h in aspect ratio, then in height. */
    public static Camera.Size getOptimalSizeDefault(List<Camera.Size> sizes, int w, int h) {
        if (sizes == null) {
            // A null list gives null. An empty list also gives null, because the loop never
            // assigns best.
            return null;
        }
        // Both ratios are long side over short side whatever the argument order, so 1080x1920 and
        // 1920x1080 both target about 1.778. The target height is the short side.
        double targetRatio = (double) Math.max(w, h) / Math.min(w, h);
        int targetHeight = Math.min(w, h);
        Camera.Size best = null;
        double bestRatioDiff = Double.MAX_VALUE;
        int bestHeightDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratioDiff = Math.abs((double) size.width / size.height - targetRatio);
            int heightDiff = Math.abs(size.height - targetHeight);
            // Ratios within 0.01 of the best so far count as ties, and the closer height breaks
            // the tie. A ratio better by more than 0.01 always wins. Example: for 1920x1080, a
            // 1920x1080 size beats 1280x720 on height difference, 0 against 360.
            if (ratioDiff < bestRatioDiff - 0.01 || (Math.abs(ratioDiff - bestRatioDiff) <= 0.01 && heightDiff < bestHeightDiff)) {
                best = size;
                bestRatioDiff = ratioDiff;
                bestHeightDiff = heightDiff;
            }
        }
        return best;
    }

    public static Camera.Size getPictureOptimalSize(List<Camera.Size> sizes, int w, int h) {
        return getOptimalSizeDefault(sizes, w, h);
    }

    // ---------------- pictures ----------------

    /** Saves the bitmap as a JPEG in the share picture folder and returns its path. */
    public static String saveImageToGallery(Bitmap bitmap) {
        return saveImageToGallery(bitmap, Constant.PRODUCT_DETAIL_SHARE_PICTURE_NO_SCALE);
    }

    public static String saveImageToGallery(Bitmap bitmap, String dir) {
        File folder = new File(dir);
        // A folder that is missing and cannot be created gives an empty path instead of a file.
        if (!folder.exists() && !folder.mkdirs()) {
            return "";
        }
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 100. Try-with-resources closes the stream before the path is
            // returned, and any failure logs and gives "".
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e(e.toString());
            return "";
        }
    }

    public static String saveImageToGallery(Context context, int resId) {
        return saveImageToGallery(BitmapFactory.decodeResource(context.getResources(), resId));
    }

    /** Deletes the file, or the files inside the folder. */
    public static void deletePic(File file) {
        // Goes one level only: files directly inside the folder are deleted, while non-empty
        // subfolders and the folder itself stay. The results of delete are ignored.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        } else {
            file.delete();
        }
    }

    // ---------------- WeChat sharing (through the sharing SDK) ----------------

    public static void shareWechat(String text) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_TEXT);
        sp.setText(text);
        share(Wechat.NAME, sp, null);
    }

    /** A web page when url is given, otherwise the local image. */
    public static void shareWechat(String title, String url, String text, String imagePath) {
        share(Wechat.NAME, params(title, url, text, imagePath), null);
    }

    public static void shareWechat(String title, String url, String text, String imagePath, boolean webpage) {
        // With webpage false the url is blanked, so params chooses an image share even when a url
        // is passed.
        share(Wechat.NAME, params(title, webpage ? url : "", text, imagePath), null);
    }

    public static void shareWechatMoments(String title, String url, String text, String imagePath) {
        share(WechatMoments.NAME, params(title, url, text, imagePath), null);
    }

    public static void shareWechatComment(String title, String url, String text, String imagePath, boolean webpage) {
        // Same as shareWechat with the webpage switch, but sent to the Moments platform.
        share(WechatMoments.NAME, params(title, webpage ? url : "", text, imagePath), null);
    }

    public static void shareWechatMiniprogram(String title, String url, String picUrl, String originalId, String wxPath, int miniProgramType, String imagePath) {
        // The description is left empty and no listener is set.
        shareWechatMiniprogram(title, "", url, picUrl, originalId, wxPath, miniProgramType, imagePath, null);
    }

    /** As above; webpage false: url is no web page, so no web page fallback is set (as shareWechat). */
    public static void shareWechatMiniprogram(String title, String url, String picUrl, String originalId, String wxPath, int miniProgramType, String imagePath, boolean webpage) {
        shareWechatMiniprogram(title, "", webpage ? url : "", picUrl, originalId, wxPath, miniProgramType, imagePath, null);
    }

    public static void shareWechatMiniprogram(String title, String desc, String url, String picUrl, String originalId, String wxPath, int miniProgramType, String imagePath) {
        shareWechatMiniprogram(title, desc, url, picUrl, originalId, wxPath, miniProgramType, imagePath, null);
    }

    /** Mini program card; url is the web page shown where mini programs are not supported. */
    public static void shareWechatMiniprogram(String title, String desc, String url, String picUrl, String originalId, String wxPath,
                                              int miniProgramType, String imagePath, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
        sp.setTitle(title);
        sp.setText(desc);
        sp.setUrl(url);
        sp.setImageUrl(picUrl);
        sp.setImagePath(imagePath);
        // originalId goes to setWxUserName, and wxPath and miniProgramType are passed on as given.
        sp.setWxUserName(originalId);
        sp.setWxPath(wxPath);
        sp.setWxMiniProgramType(miniProgramType);
        share(Wechat.NAME, sp, listener);
    }

    /** Web page share to WeChat friends. */
    public static void showShare(Context context, String title, String url, String content, String comment, String pictureUrl) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        // comment is used as the text only when content is empty.
        sp.setText(TextUtils.isEmpty(content) ? comment : content);
        sp.setImageUrl(pictureUrl);
        sp.setUrl(url);
        share(Wechat.NAME, sp, null);
    }

    /** As showShare; logoRes is the local picture used when there is no picture url. */
    public static void showShare(Context context, String title, String url, String content, String comment, String pictureUrl, int logoRes) {
        if (TextUtils.isEmpty(pictureUrl)) {
            // Without a picture url, the logo resource is saved to the share folder and its path
            // goes in as imagePath. If saving fails that path is "", and a url still makes this a
            // web page share.
            Platform.ShareParams sp = params(title, url, TextUtils.isEmpty(content) ? comment : content,
                    saveImageToGallery(context, logoRes));
            share(Wechat.NAME, sp, null);
        } else {
            showShare(context, title, url, content, comment, pictureUrl);
        }
    }

    /** Web page share (shareType 0) to the named platform; the outcome goes to listener. */
    public static void showShareWithPlatform(String platform, String title, String text, String titleUrl, String imageUrl, String url,
                                             int shareType, ShareClickListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // 0 maps to a web page share. Any other value goes straight to the SDK as its share type.
        sp.setShareType(shareType == 0 ? Platform.SHARE_WEBPAGE : shareType);
        // An empty title falls back to titleUrl.
        sp.setTitle(TextUtils.isEmpty(title) ? titleUrl : title);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        // Each SDK result is forwarded to the matching listener method, so listener must be
        // non-null or the first result throws.
        share(platform, sp, new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> result) {
                listener.shareSuccess(p, action, result);
            }

            @Override
            public void onError(Platform p, int action, Throwable throwable) {
                listener.shareError(p, action, throwable);
            }

            @Override
            public void onCancel(Platform p, int action) {
                listener.shareCancel(p, action);
            }
        });
    }

    private static Platform.ShareParams params(String title, String url, String text, String imagePath) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // An empty or null url makes this an image share that relies on imagePath. Any other url
        // makes it a web page share.
        sp.setShareType(TextUtils.isEmpty(url) ? Platform.SHARE_IMAGE : Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(text);
        sp.setUrl(url);
        sp.setImagePath(imagePath);
        return sp;
    }

    private static void share(String platformName, Platform.ShareParams sp, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.SSOSetting(false);
        // The listener is set on every call, so a null listener clears one set earlier on the
        // returned platform object.
        platform.setPlatformActionListener(listener);
        platform.share(sp);
    }
}
