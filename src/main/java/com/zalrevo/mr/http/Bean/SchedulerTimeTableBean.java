/*
 * Holds one reply listing a day's lesson slots. ResultBean carries a list of DataBean slots. Each
 * slot has a lesson id, a start time given both as epoch seconds and as text, and a status number.
 * Every member is a plain accessor.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * The lesson slots of a day (URL.TIME_TABLE).
 */
public class SchedulerTimeTableBean {

    private int code;
    private String message;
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
         * Null until set, which differs from an empty list; code walking the slots must handle
         * both.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String lesson_id;
            /** Seconds since the epoch. */
            private long start_time_ts;
            /**
             * Set on its own, apart from start_time_ts; the bean neither derives one from the
             * other nor checks that they agree.
             */
            private String start_time_str;
            /**
             * An int with no range check; it reads 0 when never set.
             */
            private int status;

            public String getLesson_id() {
                return lesson_id;
            }

            public void setLesson_id(String lesson_id) {
                this.lesson_id = lesson_id;
            }

            /**
             * Seconds, not milliseconds: multiply by 1000L before building a java.util.Date, so
             * 1500000000 becomes 1500000000000L.
             */
            public long getStart_time_ts() {
                return start_time_ts;
            }

            public void setStart_time_ts(long start_time_ts) {
                this.start_time_ts = start_time_ts;
            }

            public String getStart_time_str() {
                return start_time_str;
            }

            public void setStart_time_str(String start_time_str) {
                this.start_time_str = start_time_str;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
