/*
 * Gathers static helpers for the stats code: daily event counters kept in a PrefsStore, error
 * reporting through Tracker, byte-limited truncation, MD5 hashing and random ids, time and size
 * formatting, lenient number parsing, stream reading and manifest meta-data lookup. init must run
 * before incrementDailyCount or isDailyLimitReached, since both use the static prefsStore it
 * creates and throw NullPointerException without it. A counter stores the current day number under
 * the key itself and the count under the key followed by that number, so a new day drops the old
 * count and restarts at one.
 */
package app.stats;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.didichuxing.mas.sdk.quality.report.collector.SdkInfo;
import com.didichuxing.omega.sdk.analysis.Tracker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import calsatia.DebugMode;

public class Utils {
    /**
     * Null until init runs.
     */
    public static PrefsStore prefsStore;

    public static boolean isDebug() {
        return DebugMode.isDebug();
    }

    /**
     * 采集错误上报
     */
    public static void report(String tag, Throwable e, boolean report) {
        if (e == null) {
            return;
        }
        // In debug mode every non-null throwable is rethrown wrapped, so the steps below run only
        // outside debug mode.
        if (isDebug()) {
            throw new RuntimeException(e);
        }
        // Tags of 23 or more characters are cut to their first 22, so a 30-character tag becomes
        // 22 characters.
        if (!TextUtils.isEmpty(tag) && tag.length() >= 23) {
            tag = tag.substring(0, 22);
        }
        // A throwable without a message is dropped even when report is true.
        if (TextUtils.isEmpty(e.getMessage())) {
            return;
        }
        e.getMessage();
        if (report) {
            Tracker.trackGood(tag, e);
        }
    }

    public static void init(Context context) {
        prefsStore = new PrefsStore(context);
    }

    /**
     * 今日计数+1
     *
     * @param key 对应sp key
     */
    public static void incrementDailyCount(String key) {
        // 按东八区计算日期
        long timeStamp = (System.currentTimeMillis() + 8 * 60 * 60 * 1000L)
                / (24 * 60 * 60 * 1000);

        // timeStamp counts whole days since the epoch in UTC+8: adding 28,800,000 ms before
        // dividing by 86,400,000 moves the rollover to midnight UTC+8, so 16:00 UTC already falls
        // in the next day. date is the key plus that number, e.g. key crash and day 19000 give
        // crash19000.
        String date = key + timeStamp;
        long lastTimeStamp = prefsStore.getLong(key);
        // On a new day the previous day's count entry is removed, then today's number and a count
        // of 1 are stored; on first use lastTimeStamp is 0, so the entry removed is key0.
        if (timeStamp != lastTimeStamp) {
            prefsStore.remove(key + lastTimeStamp);

            prefsStore.setLongAsync(key, timeStamp);
            prefsStore.setIntAsync(date, 1);
        } else {
            // Same day: the stored count, 0 if absent, is read and stored plus one, possibly on
            // another thread.
            int count = prefsStore.getInt(date);
            prefsStore.setIntAsync(date, count + 1);
        }
    }

    /**
     * 今日计数是否达到日上限
     *
     * @param key 对应sp key
     */
    public static boolean isDailyLimitReached(String key, int limit) {
        // Uses the same day number as incrementDailyCount; if the stored day differs, today has no
        // count yet and the limit counts as not reached.
        long timeStamp = (System.currentTimeMillis() + 8 * 60 * 60 * 1000L)
                / (24 * 60 * 60 * 1000);
        long lastTimeStamp = prefsStore.getLong(key);
        if (timeStamp == lastTimeStamp) {
            String date = key + timeStamp;
            int count = prefsStore.getInt(date);
            // The limit is inclusive: with limit 3, a count of 3 already returns true.
            if (count >= limit) {
                return true;
            }
        }
        return false;
    }

    /**
     * 搜集的内容若太大，需做截短处理
     *
     * @param text       字符串
     * @param sizeLimit  字节数长度限制
     * @return 符合要求的字符串
     */
    public static String truncateUtf8(String text, int sizeLimit) {
        String spiltLog = "";
        if (text != null) {
            // Counts bytes in the platform default charset, which on Android is UTF-8.
            int size = text.getBytes().length;
            try {
                // Encoding to UTF-8 and decoding back reproduces the text unless it holds
                // characters that cannot round-trip, such as an unpaired surrogate; such text
                // returns an empty string, as do null text and any exception.
                String tmp = new String(text.getBytes(Constants.CHARSET_UTF8), Constants.CHARSET_UTF8);
                if (!text.equals(tmp)) {
                    return spiltLog;
                }
                // Over the limit, the text keeps sizeLimit / 4 chars, which stays within sizeLimit
                // bytes because one UTF-16 char never needs more than 4 UTF-8 bytes; limit 8192
                // keeps 2048 chars.
                if (size > sizeLimit) {
                    spiltLog = text.substring(0, sizeLimit / 4);
                } else {
                    spiltLog = text;
                }
            } catch (Exception e) {
                DebugLog.logMessage("spiltStringLimit fail: "+text+" cause: " + e.getMessage());
            }
        }
        return spiltLog;
    }

    /**
     * 字节数组转十六进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        char[] digit = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] buf = new char[bytes.length * 2];
        int c = 0;
        for (byte aByte : bytes) {
            // The byte widens to an int with sign extension before >>> 4, and & 0xf keeps only the
            // high nibble; byte -1 (0xFF) gives F then F.
            buf[c++] = digit[(aByte >>> 4) & 0xf];
            buf[c++] = digit[aByte & 0xf];
        }
        return new String(buf);
    }

    /**
     * Returns the MD5 digest of the UTF-8 bytes as 32 uppercase hex characters, or null on any
     * exception, including the NullPointerException from a null value.
     */
    public static String md5(String value) {
        byte[] bt = null;
        try {
            bt = value.getBytes("utf-8");
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(bt);
            return bytesToHex(md5.digest()); // to HexString
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String randomId() {
        UUID ud = UUID.randomUUID();
        // The 128 UUID bits go big-endian into 16 bytes; URL-safe Base64 without padding or
        // wrapping gives 22 characters, and swapping '_' for '-' leaves only letters, digits and
        // '-'.
        ByteBuffer bb = ByteBuffer.wrap(new byte[16]);
        bb.putLong(ud.getMostSignificantBits());
        bb.putLong(ud.getLeastSignificantBits());
        return Base64.encodeToString(bb.array(), Base64.URL_SAFE | Base64.NO_PADDING |
                Base64.NO_WRAP).replace('_', '-'); // for url
    }

    public static String formatTime(Date date) {
        // A new SimpleDateFormat per call, since one instance must not be shared across threads;
        // the default time zone and locale apply.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
        return format.format(date);
    }

    public static String formatTimeWithPattern(long date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(date));
    }

    public static String formatDateWithPattern(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    public static void logError(String summary, Throwable e) {
        // Never sends to Tracker, but still rethrows in debug mode.
        report(summary, e, false);
    }

    public static void throwIfDebug(String tag, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Outside debug mode nothing is thrown or recorded.
        if (isDebug()) {
            throw new RuntimeException(message);
        }
        if (!TextUtils.isEmpty(tag) && tag.length() >= 23) {
            tag.substring(0, 22);
        }
    }

    public static String getStackTrace(Throwable e) {
        return android.util.Log.getStackTraceString(e);
    }

    public static String formatBytes(long size) {
        String strFileSize;
        // Picks the first unit whose value is below 1024: 500 gives 500B, and 1536 gives 1.5,
        // printed as 1.50KB.
        double transFileSize = (double) size / 1024;
        if (transFileSize < 1) {
            strFileSize = size + "B";
        } else if ((transFileSize = (double) size / (1024 * 1024)) < 1) {
            strFileSize = formatTwoDecimals(size / 1024.0) + "KB";
        } else if ((transFileSize = (double) size / (1024 * 1024 * 1024)) < 1) {
            strFileSize = formatTwoDecimals(size / (1024.0 * 1024.0)) + "MB";
        } else {
            strFileSize = formatTwoDecimals(size / (1024.0 * 1024.0 * 1024.0)) + "GB";
        }
        return strFileSize;
    }

    /**
     * 格式化保留两位小数
     *
     * @return String
     */
    public static String formatTwoDecimals(double size) {
        // Building from the double's string form rounds its shortest decimal text, so 2.675
        // becomes 2.68, where new BigDecimal(2.675) would give 2.67.
        BigDecimal bigDecimal = new BigDecimal(size + "");
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static boolean isNumeric(String str) {
        try {
            // Only text that parses as an int, with an optional sign, passes; null, decimals and
            // values beyond the int range return false.
            int num = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    public static long toLong(Object obj) {
        if (obj == null) {
            return 0L;
        }
        if (obj instanceof Long) {
            return (Long) obj;
        }
        if (obj instanceof Integer) {
            return ((Integer) obj).longValue();
        }
        // Other types are parsed from their text, so a Double such as 1.5 or any unparsable value
        // yields 0.
        String str = String.valueOf(obj);
        long v = 0l;
        try {
            v = Long.valueOf(str);
        } catch (Throwable ignore) {
        }
        return v;
    }

    public static String abbreviatePackageName(String s) {
        // Keeps the first letter of every segment except the last, so java.util.List gives
        // j.u.List.
        String[] frags = s.split("\\.");
        StringBuilder ret = new StringBuilder(32);
        for (int i = 0; i < frags.length - 1; i++) {
            ret.append(frags[i].charAt(0));
            ret.append(".");
        }
        ret.append(frags[frags.length - 1]);
        return ret.toString();

    }

    public static int toInt(Object obj) {
        if (obj == null) {
            return 0;
        }
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        // Long values are parsed from text here, so 5L gives 5 but a long beyond the int range
        // gives 0.
        String str = String.valueOf(obj);
        int v = 0;
        try {
            v = Integer.valueOf(str);
        } catch (Throwable ignore) {
        }
        return v;
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static byte[] readStream(InputStream inputStream) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[Constants.BUFFER_SIZE];
        int len;
        try {
            // Reads until end of stream; an IOException keeps the bytes read so far. The stream is
            // not closed here, so the caller owns it.
            while ((len = inputStream.read(buffer, 0, Constants.BUFFER_SIZE)) != -1) {
                bos.write(buffer, 0, len);
            }
            bos.flush();
        } catch (IOException e) {
            DebugLog.logFailure("stream2ByteArray fail", e);
        }
        return bos.toByteArray();
    }


    public static String readMetaData(Context context, String name) {
        try {
            String packageName = SdkInfo.getPackageName();
            // An empty package name returns before the package manager is queried.
            if (TextUtils.isEmpty(packageName)) {
                return "";
            }
            ApplicationInfo info = context
                    .getPackageManager()
                    .getApplicationInfo(
                            packageName,
                            PackageManager.GET_META_DATA);
            if (info.metaData != null
                    && info.metaData.containsKey(name)) {
                Object obj = info.metaData.get(name);
                if (obj instanceof String) {
                    // Strings are trimmed; any other non-null value falls to toString.
                    return ((String) obj).trim();
                } else if (obj != null) {
                    String result = obj.toString();
                    // Numeric values come out in plain BigDecimal form, so a float 1.0E10 becomes
                    // "10000000000". Other values, such as a boolean, come out as their text.
                    if (obj instanceof Number) {
                        BigDecimal big = new BigDecimal(result);
                        result = big.toPlainString();
                    }
                    return result;
                }
            }
        } catch (Exception e) {
            // Any failure, including a package that is not found, falls through to an empty
            // string.
            e.printStackTrace();
        }
        return "";
    }


}
