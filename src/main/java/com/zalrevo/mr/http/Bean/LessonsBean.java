/*
 * Holds the reply of URL.LESSONS: a result with the ids of teachers chosen before and a list of
 * lesson slots, each naming its teacher by id. Matching a slot's teacher_id against chose_teacher
 * is left to callers. No lookup set is built here, so contains() on that list scans it entry by
 * entry. Everything is stored and returned by reference, without copies or checks.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * Teachers' lessons at a given time (URL.LESSONS).
 */
public class LessonsBean {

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

        /** Ids of the teachers the student has chosen before. */
        private List<String> chose_teacher;
        /**
         * Null until set; each entry is one slot at the requested time.
         */
        private List<DataBean> data;

        public List<String> getChose_teacher() {
            return chose_teacher;
        }

        public void setChose_teacher(List<String> chose_teacher) {
            this.chose_teacher = chose_teacher;
        }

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
            private String teacher_id;
            private String teacher_name;
            /**
             * teacher_age, teacher_sex and status are ints, so each reads 0 until set. Under the
             * notes on those fields, that 0 reads as female for teacher_sex and as not bookable
             * for status.
             */
            private int teacher_age;
            /** 0 female, 1 male, 2 unknown. */
            private int teacher_sex;
            /**
             * A float, so fractional ratings such as 4.5 are kept.
             */
            private float star;
            /** 1 when the lesson can be booked. */
            private int status;

            public String getLesson_id() {
                return lesson_id;
            }

            public void setLesson_id(String lesson_id) {
                this.lesson_id = lesson_id;
            }

            /**
             * Seconds, so multiply by 1000 before building a java.util.Date: 90 seconds becomes
             * 90,000 milliseconds.
             */
            public long getStart_time() {
                return start_time;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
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

            public int getTeacher_age() {
                return teacher_age;
            }

            public void setTeacher_age(int teacher_age) {
                this.teacher_age = teacher_age;
            }

            public int getTeacher_sex() {
                return teacher_sex;
            }

            public void setTeacher_sex(int teacher_sex) {
                this.teacher_sex = teacher_sex;
            }

            public float getStar() {
                return star;
            }

            public void setStar(float star) {
                this.star = star;
            }

            /**
             * Only the value 1 is the bookable case, so compare with 1 exactly; 0 and every other
             * value are not bookable.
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
