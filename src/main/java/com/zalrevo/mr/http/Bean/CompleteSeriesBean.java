/*
 * Holds the list of courses the student has finished: a code and a message, then result.data with
 * one entry per course. Each entry gives a series id, a course id, a course name and an image.
 * Getters and setters only; every field and the list stay null until their setters run.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * Courses the student has finished (URL.LEARNED).
 */
public class CompleteSeriesBean {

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
         * Null until setData runs; an empty list means no finished courses.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * The series id and the course id are separate values, both kept as strings the way
             * the reply gives them.
             */
            private String series_id;
            private String course_id;
            private String course_name;
            /**
             * Image address of the course, kept as a string.
             */
            private String course_img;

            public String getSeries_id() {
                return series_id;
            }

            public void setSeries_id(String series_id) {
                this.series_id = series_id;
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
        }
    }
}
