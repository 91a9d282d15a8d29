/*
 * Converts between epoch milliseconds, date strings in several SimpleDateFormat patterns and
 * readable durations, and tests a yyyy-MM-dd expiry day against the current time. Each formatter
 * is built per call with the device default locale and time zone, except the Locale.UK one that
 * re-parses Date.toString output. The helpers for offset-bearing strings parse the input, render
 * the Date through Date.toString, parse that text back and format the result in the device zone.
 * Parse failures reach the caller as ParseException.
 */
package com.renbera.mqhly.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    private const val monthFormat = "yyyy-MM"
    private const val hhmmFormat = "yyyy-MM-dd HH:mm"
    private const val hhmmssFormat = "yyyy-MM-dd HH:mm:ss"
    private const val dayFormat = "yyyy-MM-dd"

    /**
     * Zero gives an empty string; any other value is shown as year and month in the device zone.
     */
    fun long2Month(mm: Long): String {
        val s = SimpleDateFormat(monthFormat)
        val d = Date(mm)
        return if (mm == 0L) "" else s.format(d)
    }

    /**
     * Turns a count of seconds into mm:ss, or hh:mm:ss once it reaches an hour, with each field
     * padded to two digits: 125 gives 02:05 and 3725 gives 01:02:05.
     */
    fun progress2Time(progress: Int): String {
        //给时间赋值
        //分
        var m = (progress / 60).toString()
        if (progress / 60 < 10) {
            m = "0$m"
        } else {
            // From an hour up, minutes are taken modulo 60 so the hour is not counted twice: 3725
            // / 60 = 62 becomes 02.
            if (progress / 60 >= 60) {
                val i = progress / 60 % 60
                m = if (i < 10) {
                    "0$i"
                } else {
                    i.toString()
                }
            }
        }
        //秒
        var se = (progress % 60).toString()
        if (progress % 60 < 10) {
            se = "0$se"
        }
        //时
        val hh: String = (progress / 3600).toString()
        return if ((progress / 3600) == 0) {
            "$m:$se"
        } else {
            if ((progress / 3600) < 10) {
                "0$hh" + ":" + m + ":" + se
            } else {
                "$hh:$m:$se"
            }
        }
    }

    /**
     * Like long2Month but down to the minute; 0 also gives an empty string.
     */
    fun long2HHMM(mm: Long): String {
        val s = SimpleDateFormat(hhmmFormat)
        val d = Date(mm)
        return if (mm == 0L) "" else s.format(d)
    }

    /**
     * Reformats an offset-bearing timestamp like the one in the comment below into yyyy-MM-dd
     * HH:mm:ss in the device zone. Date.toString keeps only whole seconds, so on a UTC device an
     * input ending 09:17:03.456+0000 gives 09:17:03.
     */
    fun dealWithTDateToYMDHMS(oldDateStr: String): String {
        val newDateFormat = "yyyy-MM-dd HH:mm:ss"
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

        //dateStr原时间格式 2023-07-06T09:17:03.000+0000
        //生成Date对象
        val oldDate: Date = sdf.parse(oldDateStr)

        //定义新的日期格式
        val formatter = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK)
        //用该格式重新解析日期字符串
        val date1: Date = formatter.parse(oldDate.toString())

        //返回新的日期字符串
        val sdf1 = SimpleDateFormat(newDateFormat)
        return sdf1.format(date1)
    }

    /**
     * Runs exactly the same steps as dealWithTDateToYMDHMS, so both give the same output for the
     * same input.
     */
    fun dealDateFormat(oldDateStr: String): String {
        val newDateFormat = "yyyy-MM-dd HH:mm:ss"
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

        //dateStr原时间格式 2023-07-06T09:17:03.000+0000
        //生成Date对象
        val oldDate: Date = sdf.parse(oldDateStr)

        //定义新的日期格式
        val formatter = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK)
        //用该格式重新解析日期字符串
        val date1: Date = formatter.parse(oldDate.toString())

        //返回新的日期字符串
        val sdf1 = SimpleDateFormat(newDateFormat)
        return sdf1.format(date1)
    }

    /**
     * Goes the other way without the Date.toString round trip. The input is read in the device
     * zone and written with .000 milliseconds and the device offset, so 17:17:03 on a UTC+8 device
     * becomes T17:17:03.000+0800.
     */
    fun dealDateFormatReverse(oldDateStr: String): String {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(oldDateStr))
    }

    /**
     * Returns epoch milliseconds after the same round trip as the other helpers, so input
     * milliseconds are dropped: .456 yields a value ending in 000.
     */
    fun dealDateLong(oldDateStr: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

        //dateStr原时间格式 2023-07-06T09:17:03.000+0000
        //生成Date对象
        val oldDate: Date = sdf.parse(oldDateStr)

        //定义新的日期格式
        val formatter = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK)
        //用该格式重新解析日期字符串
        val date1: Date = formatter.parse(oldDate.toString())
        return date1.time
    }

    /**
     * Keeps only year, month and day of the re-parsed instant; the time of day is discarded.
     */
    fun dealWithTDateToYMD(oldDateStr: String): String {
        val newDateFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

        //dateStr原时间格式 2023-07-06T09:17:03.000+0000
        //生成Date对象
        val oldDate: Date = sdf.parse(oldDateStr)

        //定义新的日期格式
        val formatter = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK)
        //用该格式重新解析日期字符串
        val date1: Date = formatter.parse(oldDate.toString())

        //返回新的日期字符串
        val sdf1 = SimpleDateFormat(newDateFormat)
        return sdf1.format(date1)
    }

    /**
     * Parses a yyyy-MM-dd day as midnight in the device zone and returns its MM-dd part, dropping
     * the year.
     */
    fun dealDateMD(oldDateStr: String): String {
        val newDateFormat = "MM-dd"
        val sdf = SimpleDateFormat("yyyy-MM-dd")

        //dateStr原时间格式 2023-07-06
        //生成Date对象
        val oldDate: Date = sdf.parse(oldDateStr)

        //定义新的日期格式
        val formatter = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK)
        //用该格式重新解析日期字符串
        val date1: Date = formatter.parse(oldDate.toString())

        //返回新的日期字符串
        val sdf1 = SimpleDateFormat(newDateFormat)
        return sdf1.format(date1)
    }

    fun dealLongToMD(timestamp: Long): String {
        val newDateFormat = "MM-dd"
        return SimpleDateFormat(newDateFormat).format(Date(timestamp))
    }

    /**
     * format is any SimpleDateFormat pattern; an invalid pattern throws IllegalArgumentException
     * from the constructor.
     */
    fun dealLongToStr(timestamp: Long, format: String): String {
        val date = Date(timestamp)
        val sdf = SimpleDateFormat(format)
        return sdf.format(date)
    }

    /**
     * Converts between two caller-given patterns in the device zone; text that does not match
     * oldDateFormat throws ParseException.
     */
    fun dealOldStrToNewStr(oldDateStr: String, oldDateFormat: String, newDateFormat: String): String {
        return SimpleDateFormat(newDateFormat).format(SimpleDateFormat(oldDateFormat).parse(oldDateStr))
    }

    fun dealStrToLong(format: String, timeStr: String): Long {
        return SimpleDateFormat(format).parse(timeStr).time
    }

    /**
     * 传递过来的时间单位为秒
     */
    fun timeConversion(time: Int): String { //数据展示
        var hour = 0
        var minute = 0
        var second = 0
        var timeData = ""
        // Zero or negative input gives an empty string. For example, 3600 gives "1时" and 3661 gives
        // "1时1分1秒".
        if (time >= 3600) {
            hour = time / 3600
            // Exact multiples of an hour skip this block and leave minute and second at 0, so 7200
            // gives 2时.
            if (time % 3600 != 0) {
                second = time % 3600
                if (second >= 60) {
                    minute = second / 60
                    second %= 60
                }
            }
        } else {
            // Below an hour, 125 splits into 2 minutes and 5 seconds, giving 2分5秒.
            minute = time / 60
            second = time % 60
        }
        if (hour > 0) {
            if (minute > 0) {
                timeData = if (second > 0) {
                    hour.toString() + "时" + minute + "分" + second + "秒"
                } else {
                    hour.toString() + "时" + minute + "分"
                }
            } else {
                timeData = if (second > 0) {
                    hour.toString() + "时" + second + "秒"
                } else {
                    hour.toString() + "时"
                }
            }
        } else {
            if (minute > 0) {
                timeData = if (second > 0) {
                    minute.toString() + "分" + second + "秒"
                } else {
                    minute.toString() + "分"
                }
            } else {
                if (second > 0) {
                    timeData = second.toString() + "秒"
                }
            }
        }
        return timeData
    }

    //判断临期的
    private fun determineBeforeExpiration(expiredTime: String): Boolean {
        val dayFormat = "yyyy-MM-dd"
        val dayMillis = 24 * 60 * 60 * 1000L // 一天的毫秒数

        val expirationTimestamp = dealStrToLong(dayFormat, expiredTime)

        val sevenDaysBeforeExpirationTimestamp = expirationTimestamp - (7 * dayMillis)
        val threeDaysBeforeExpirationTimestamp = expirationTimestamp - (3 * dayMillis)
        val oneDayBeforeExpirationTimestamp = expirationTimestamp - (1 * dayMillis)

        val currentTime = System.currentTimeMillis()
        return (sevenDaysBeforeExpirationTimestamp <= currentTime && currentTime <= sevenDaysBeforeExpirationTimestamp + dayMillis) ||
                (threeDaysBeforeExpirationTimestamp <= currentTime && currentTime <= threeDaysBeforeExpirationTimestamp + dayMillis) ||
                (oneDayBeforeExpirationTimestamp <= currentTime && currentTime <= oneDayBeforeExpirationTimestamp + dayMillis)
    }

    //判断过期的
    private fun determineAfterExpiration(expiredTime: String): Boolean {
        val dayFormat = "yyyy-MM-dd"

        val expirationTimestamp = dealStrToLong(dayFormat, expiredTime)

        return System.currentTimeMillis() > expirationTimestamp
    }


    /**
     * Reads the weekday in the device zone and maps Calendar's SUNDAY to SATURDAY constants to
     * Chinese weekday names.
     */
    fun getDayOfWeek(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "星期日"
            Calendar.MONDAY -> "星期一"
            Calendar.TUESDAY -> "星期二"
            Calendar.WEDNESDAY -> "星期三"
            Calendar.THURSDAY -> "星期四"
            Calendar.FRIDAY -> "星期五"
            Calendar.SATURDAY -> "星期六"
            else -> ""
        }
    }
}
