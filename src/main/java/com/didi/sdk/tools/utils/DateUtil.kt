/*
 * Static time helpers exposed to hybrid callers: reading the clock in seconds or milliseconds,
 * formatting millisecond timestamps with the pattern constants, comparing calendar days at UTC+8,
 * and splitting durations or timestamps into fields. formatNow chains nowMicros into format; the
 * other methods stand alone and share no state.
 */
package com.didi.sdk.tools.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import calsatia.DeviceInfo
import hybrid.HybridExport

class DateUtil {
    companion object {
        /**
         * Boundary that nowSeconds and nowMicros use to tell units apart: a value above it is read
         * as milliseconds, a value below it as seconds.
         */
        private const val MILLIS_THRESHOLD = 1E11
        private const val MILLIS_PER_SECOND = 1000

        const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
        const val DATE_TIME_MILLIS_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS"        // 带毫秒的完整格式
        const val DATE_CN_FORMAT = "yyyy年MM月dd日"                         // 中文日期格式
        const val TIME_HM = "HH:mm"                                         // 时:分
        const val MINUTE_SECOND_CN = "mm分ss秒"                             // 分秒 中文
        const val MONTH_DAY_CN_HM = "MM月dd日 HH:mm"                        // 月日 + 时:分 中文
        const val MONTH_DAY_HM = "MM-dd HH:mm"                              // 月日 + 时:分 简洁
        const val MONTH_DAY_HMS = "MM-dd HH:mm:ss"                          // 月-日 + 时:分:秒
        const val MONTH_DAY_CN = "MM月dd日"                                 // 中文月日
        const val MONTH_DAY_SLASH_HM = "MM/dd HH:mm"                        // 月/日 + 时:分
        const val DATE_FORMAT = "yyyy-MM-dd"                                // 年-月-日 标准ISO日期

        /**
         * 判断两个时间戳是否为同一天（北京时间 UTC+8）
         */
        @HybridExport
        @JvmStatic
        fun isSameDay(millis1: Long, millis2: Long): Boolean {
            // Each call builds its own Calendar pinned to GMT+08:00, so the result does not depend
            // on the device time zone.
            val calendar1 = Calendar.getInstance().apply {
                timeZone = TimeZone.getTimeZone("GMT+08:00")
                timeInMillis = millis1
            }
            val calendar2 = Calendar.getInstance().apply {
                timeZone = TimeZone.getTimeZone("GMT+08:00")
                timeInMillis = millis2
            }
            // Year and day-of-year must both match: 0 and 57_600_000 differ, because 0 is 08:00 at
            // UTC+8 and 16 hours later is the next midnight.
            return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                    calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
        }

        // 当前时间戳（秒）
        @HybridExport
        @JvmStatic
        fun nowSeconds(): Long {
            val now = System.currentTimeMillis()
            // A millisecond reading such as 1_700_000_000_123 is divided down to 1_700_000_000,
            // with the remainder truncated.
            return if (now > MILLIS_THRESHOLD) now / MILLIS_PER_SECOND else now
        }

        // 当前时间戳（毫秒）
        @HybridExport
        @JvmStatic
        fun nowMicros(): Long {
            val now = System.currentTimeMillis()
            // Returns milliseconds; only a reading below the threshold is taken as seconds and
            // scaled up by 1000.
            return if (now < MILLIS_THRESHOLD) now * MILLIS_PER_SECOND else now
        }

        // 时间戳（毫秒）格式化
        @HybridExport
        @JvmStatic
        fun format(millis: Long, pattern: String?): String? {
            // An empty pattern yields "" rather than null or an exception.
            if (TextUtil.isEmpty(pattern)) return ""
            // SimpleDateFormat uses the default locale and time zone, and it throws
            // IllegalArgumentException for an invalid pattern.
            return SimpleDateFormat(pattern).format(Date(millis))
        }

        // 当前时间按格式格式化
        @HybridExport
        @JvmStatic
        fun formatNow(pattern: String?): String? {
            val now = nowMicros()
            return format(now, pattern)
        }

        @HybridExport
        @JvmStatic
        fun currentTimeZone(): String? {
            return DeviceInfo.getUtcOffset().toString()
        }

        @HybridExport
        @JvmStatic
        fun formatDuration(ms: Long): String {
            val totalSeconds = ms / 1000
            val seconds = totalSeconds % 60
            val minutes = (totalSeconds / 60) % 60
            // Hours are dropped and minutes wrap at 60: 3_725_000 ms gives 3725 s, so 5 seconds
            // and 62 % 60 = 2 minutes, giving "02:05".
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }

        @HybridExport
        @JvmStatic
        fun getDayHourMinute(ms: Long): IntArray? {
            val result = IntArray(3)
            // Uses the device default time zone, unlike isSameDay; the array holds day of month,
            // hour 0..23 and minute.
            val calendar = Calendar.getInstance().apply { timeInMillis = ms }
            result[0] = calendar.get(Calendar.DAY_OF_MONTH)
            result[1] = calendar.get(Calendar.HOUR_OF_DAY)
            result[2] = calendar.get(Calendar.MINUTE)
            return result
        }
    }
}
