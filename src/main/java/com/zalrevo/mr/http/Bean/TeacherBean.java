/*
 * Holds one reply listing teachers. ResultBean carries a list of DataBean entries. Each entry has
 * an id, a name, an age, a float star rating, a recommendation index in percent and a booking
 * status. Every method is a plain accessor, so no range or format is enforced on any value.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * Teachers (URL.TEACHERS).
 */
public class TeacherBean {

    private int code;
    private String message;
    /**
     * Null until set; read the teacher list only after checking it.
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
         * May be null when never set, apart from being empty; check before walking it.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String teacher_id;
            private String teacher_name;
            private int teacher_age;
            /**
             * A float, so it can hold fractions such as 4.5. TeacherInfoBean uses the same type
             * for its star, while TeacherCommentBean's star is an int.
             */
            private float star;
            /** Percent. */
            private int recommend_index;
            /** 1 when the teacher can be booked. */
            private int status;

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

            public int getTeacher_age() {
                return teacher_age;
            }

            public void setTeacher_age(int teacher_age) {
                this.teacher_age = teacher_age;
            }

            public float getStar() {
                return star;
            }

            public void setStar(float star) {
                this.star = star;
            }

            /**
             * A whole number of percent: 85 means 85%, so divide by 100f to get the fraction 0.85.
             */
            public int getRecommend_index() {
                return recommend_index;
            }

            public void setRecommend_index(int recommend_index) {
                this.recommend_index = recommend_index;
            }

            /**
             * Any value other than 1 means the teacher can't be booked. An unset field reads 0,
             * which also falls on that side.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
