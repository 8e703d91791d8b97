/*
 * Holds the reply of URL.S_TEACHERS: code and message beside a result that wraps a list of teacher
 * entries. Each DataBean is one teacher, with an id, a name, an age, a float star and two display
 * strings. A caller walks getResult, getData and then the list, and any level may be null until it
 * is set.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * Teachers (URL.S_TEACHERS).
 */
public class HotTeacherBean {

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
         * Stored and returned by reference, so changes a caller makes to the list from getData
         * show up in this bean.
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
            private String name;
            /**
             * Primitive int: 0 until set.
             */
            private int age;
            /**
             * A float, unlike the int star on ParentCommentBean comments, so it can hold a
             * fraction such as 4.5.
             */
            private float star;
            /**
             * Kept as one String; nothing here splits or parses it.
             */
            private String teaching_feature;
            /**
             * Also a plain String, stored and returned as given.
             */
            private String national_flag;

            public String getTeacher_id() {
                return teacher_id;
            }

            public void setTeacher_id(String teacher_id) {
                this.teacher_id = teacher_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public float getStar() {
                return star;
            }

            public void setStar(float star) {
                this.star = star;
            }

            public String getTeaching_feature() {
                return teaching_feature;
            }

            public void setTeaching_feature(String teaching_feature) {
                this.teaching_feature = teaching_feature;
            }

            public String getNational_flag() {
                return national_flag;
            }

            public void setNational_flag(String national_flag) {
                this.national_flag = national_flag;
            }
        }
    }
}
