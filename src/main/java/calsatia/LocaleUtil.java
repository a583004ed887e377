/*
 * Reads the device locale from the context's resource configuration and the default time zone's
 * current UTC offset. Each method catches any Throwable and returns an empty string or zero
 * instead, so callers never see an exception.
 */
package calsatia;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class LocaleUtil {

    /**
     * 获取本地化标签，如：zh-CN
     *
     * @param context Android Context
     * @return locale tag , like zh-CN
     */
    public static String getLocaleTag(Context context) {
        try {
            Configuration config = context.getResources().getConfiguration();
            Locale locale = config.locale;
            // Joins language and country with a hyphen, e.g. zh and CN give zh-CN; an empty
            // country gives a trailing hyphen such as en-.
            return locale.getLanguage() + "-" + locale.getCountry();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 获取本地化国家，如：CN
     *
     * @param context Android Context
     * @return locale Country
     */
    public static String getCountry(Context context) {
        try {
            Configuration config = context.getResources().getConfiguration();
            return config.locale.getCountry();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * 获取与UTC时间的偏差，单位为分钟
     *
     * @return timezone offset in minutes
     */
    public static int getTimezoneOffset() {
        try {
            // getOffset returns milliseconds for this instant, daylight saving included; dividing
            // by 1000 and then 60 gives minutes, e.g. 28800000 ms becomes 480 for UTC+8.
            return TimeZone.getDefault().getOffset(new Date().getTime()) / 1000 / 60;
        } catch (Throwable e) {
            return 0;
        }
    }
}
