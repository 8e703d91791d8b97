/*
 * Holds one reply listing the days heading the timetable. ResultBean wraps a list of DataBean
 * days. Each day gives a timestamp in seconds, a weekday label, the day of the month and a boolean
 * flag. All members are plain accessors, so the label and the day number are stored as given and
 * are not worked out from the timestamp.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * The days of the time table (URL.TIME_TABLE_TITLE).
 */
public class TimeTableTitleBean {

    private int code;
    private String message;
    /**
     * Null until set, so check it before building the day headers.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null when never set, which differs from an empty list; handle both.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /** Seconds since the epoch. */
            private int timestamp;
            /**
             * A text label, set separately from the timestamp.
             */
            private String weekday;
            /** Day of the month. */
            private int day;
            /**
             * A flag stored as given; false when never set.
             */
            private boolean already;

            /**
             * The seconds sit in an int, unlike the long start times in TimeTableBean, so they top
             * out at 2147483647. Convert as 1000L * getTimestamp(), since 1500000000 * 1000 in int
             * arithmetic overflows.
             */
            public int getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(int timestamp) {
                this.timestamp = timestamp;
            }

            public String getWeekday() {
                return weekday;
            }

            public void setWeekday(String weekday) {
                this.weekday = weekday;
            }

            /**
             * Returned as stored; nothing here checks it against the timestamp.
             */
            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public boolean isAlready() {
                return already;
            }

            public void setAlready(boolean already) {
                this.already = already;
            }
        }
    }
}
