/*
 * Holds one reply listing past lessons with the teachers' comments. ResultBean wraps a list of
 * DataBean entries. Each entry carries the lesson id, its start in epoch seconds, the series and
 * course names, the teacher's id and name, an optional comment and an int star count. All members
 * are plain accessors, so names are kept as text and are not looked up from ids.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * Past lessons with the teachers' comments (URL.TEACHER_COMMENTS).
 */
public class TeacherCommentBean {

    private int code;
    private String message;
    /**
     * Null until set, so check it before reading the lessons.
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
         * Null when never set, not the same as an empty list; handle both when drawing the list.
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
            private long start_time;
            private String series_name;
            private String course_name;
            private String teacher_id;
            /**
             * Kept as given beside teacher_id; nothing here checks that the two name the same
             * teacher.
             */
            private String teacher_name;
            /** May be null. */
            private String comment;
            /**
             * An int, unlike the float star in TeacherBean and TeacherInfoBean, so only whole
             * values are held.
             */
            private int star;

            public String getLesson_id() {
                return lesson_id;
            }

            public void setLesson_id(String lesson_id) {
                this.lesson_id = lesson_id;
            }

            /**
             * Seconds held in a long. Converting 1500000000 to milliseconds gives 1500000000000L,
             * which needs the multiply done as 1000L.
             */
            public long getStart_time() {
                return start_time;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public String getSeries_name() {
                return series_name;
            }

            public void setSeries_name(String series_name) {
                this.series_name = series_name;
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

            /**
             * May return null, as the field notes, so guard before calling length or showing the
             * text.
             */
            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }
        }
    }
}
