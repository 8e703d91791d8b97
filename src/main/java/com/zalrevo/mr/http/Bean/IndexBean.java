/*
 * Holds the reply of URL.INDEX in three layers: code and message, then a result holding one
 * UserInfoBean and a list of DataBean lessons, then the lessons themselves. The user part gives a
 * name and a current series as Strings. Each lesson gives its start time in seconds, the ids and
 * names of its series, course and teacher, and a room string. Getters hand back the stored objects
 * and lists, and setters keep the references they are given, so nothing is copied or checked along
 * the way.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * The schedule page (URL.INDEX).
 */
public class IndexBean {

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
         * A single object, not a list; it is null until set, so check it before reading either of
         * its fields.
         */
        private UserInfoBean user_info;
        /**
         * Null until set; each entry is one lesson.
         */
        private List<DataBean> data;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class UserInfoBean {

            private String en_name;
            /**
             * Held as a String; nothing here links it to the series_id values of the lessons in
             * data.
             */
            private String current_series;

            public String getEn_name() {
                return en_name;
            }

            public void setEn_name(String en_name) {
                this.en_name = en_name;
            }

            public String getCurrent_series() {
                return current_series;
            }

            public void setCurrent_series(String current_series) {
                this.current_series = current_series;
            }
        }

        /**
         * One booked lesson.
         */
        public static class DataBean {

            private String lesson_id;
            /** Seconds since the epoch. */
            private long start_time;
            /**
             * Ids and names come in pairs for series, course and teacher. Each is its own String,
             * and nothing here keeps a name in step with its id.
             */
            private String series_id;
            private String series_name;
            private String course_id;
            private String course_name;
            private String teacher_id;
            private String teacher_name;
            /**
             * A String, not a number, so leading zeros or letters are kept exactly as set.
             */
            private String room_number;

            public String getLesson_id() {
                return lesson_id;
            }

            public void setLesson_id(String lesson_id) {
                this.lesson_id = lesson_id;
            }

            /**
             * java.util.Date and System.currentTimeMillis() count milliseconds, so multiply by
             * 1000 before mixing them with this value: 60 seconds becomes 60,000 milliseconds.
             */
            public long getStart_time() {
                return start_time;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public String getSeries_id() {
                return series_id;
            }

            public void setSeries_id(String series_id) {
                this.series_id = series_id;
            }

            public String getSeries_name() {
                return series_name;
            }

            public void setSeries_name(String series_name) {
                this.series_name = series_name;
            }

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public String getTeacher_id() {
                return teacher_id;
            }

            public void setTeacher_id(String teacher_id) {
                this.teacher_id = teacher_id;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public void setTeacher_name(String teacher_name) {
                this.teacher_name = teacher_name;
            }

            public String getRoom_number() {
                return room_number;
            }

            public void setRoom_number(String room_number) {
                this.room_number = room_number;
            }
        }
    }
}
