package com.zalrevo.mr.utils;

import com.zalrevo.mr.constant.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Time formatting. The server's timestamps are Unix seconds; stampToDate and getDate take seconds,
 * time2befor and getTime work in milliseconds.
 */
public class TimeUtil {

    /**
     * The pattern in which getTime reads a record's date text.
     */
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Formats a Unix timestamp in seconds with the given SimpleDateFormat pattern, in the default
     * time zone and locale.
     */
    public static String stampToDate(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000L));
    }

    /**
     * Reads a date text such as "2019-03-05 18:30:00" and returns its epoch milliseconds, or 0 when
     * the text does not parse.
     */
    public static long getTime(String date) {
        try {
            return new SimpleDateFormat(DATE_TIME_PATTERN).parse(date).getTime();
        } catch (ParseException e) {
            LogUtil.e("TimeUtil", "unreadable date: " + date);
            return 0;
        }
    }

    /**
     * How long ago a moment (epoch milliseconds) was: "刚刚", "5分钟前", "3小时前", "2天前", and the
     * date itself after a month.
     */
    public static String time2befor(long millis) {
        long passed = System.currentTimeMillis() - millis;
        if (passed < MINUTE) {
            return "刚刚";
        } else if (passed < HOUR) {
            return passed / MINUTE + "分钟前";
        } else if (passed < DAY) {
            return passed / HOUR + "小时前";
        } else if (passed < 30 * DAY) {
            return passed / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /**
     * The day label of a lesson starting at the given Unix time in seconds: "昨天", "今天" or
     * "明天" near today, otherwise e.g. "03月05日 周二".
     */
    public static String getDate(long seconds) {
        Calendar lesson = Calendar.getInstance();
        lesson.setTimeInMillis(seconds * 1000L);
        Calendar today = Calendar.getInstance();
        long days = dayNumber(lesson) - dayNumber(today);
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "明天";
        } else if (days == -1) {
            return "昨天";
        }
        return new SimpleDateFormat("MM月dd日").format(lesson.getTime()) + " "
                + Constants.weeks[lesson.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Days since the epoch of a calendar's local date, so that two dates compare by calendar day.
     */
    private static long dayNumber(Calendar calendar) {
        long offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        return (calendar.getTimeInMillis() + offset) / DAY;
    }
}
