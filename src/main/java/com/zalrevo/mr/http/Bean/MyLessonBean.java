/*
 * Holds the reply of URL.MY_LESSON, where result is itself a list of ResultBean entries, not one
 * object wrapping a data list as in the other replies. Each entry is one booked lesson, with its
 * series, course and teacher ids and names, a start and an end time in seconds, and an int status.
 * A caller reads getResult directly and loops over it; nothing here sorts, filters or checks the
 * entries.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * The student's lessons (URL.MY_LESSON); result is the list itself.
 */
public class MyLessonBean {

    private int code;
    private String message;
    /**
     * Null until set; an empty list gives no entries, but iterating a null one throws.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One booked lesson.
     */
    public static class ResultBean {

        private String lesson_id;
        private String series_id;
        private String series_name;
        /**
         * Primitive int: 0 until set, so an unset level cannot be told apart from a real level 0.
         */
        private int series_level;
        /** May be null. */
        private String course_id;
        /**
         * Nothing here ties course_name or course_img to course_id, so either can be set while the
         * id is null.
         */
        private String course_name;
        private String course_img;
        private String teacher_id;
        private String teacher_name;
        /** Seconds since the epoch. */
        private long start_time;
        /** Seconds since the epoch. */
        private long end_time;
        /**
         * This class gives no meaning to status values; it only stores them, and the value reads 0
         * until set.
         */
        private int status;

        public String getLesson_id() {
            return lesson_id;
        }

        public void setLesson_id(String lesson_id) {
            this.lesson_id = lesson_id;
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

        public int getSeries_level() {
            return series_level;
        }

        public void setSeries_level(int series_level) {
            this.series_level = series_level;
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

        public String getCourse_img() {
            return course_img;
        }

        public void setCourse_img(String course_img) {
            this.course_img = course_img;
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

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        /**
         * A lesson's length in seconds is end_time minus start_time: 2,700 minus 900 gives 1,800
         * seconds, or 30 minutes. Nothing here makes sure the end comes after the start.
         */
        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
