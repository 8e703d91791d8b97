/*
 * Holds the reply of URL.S_TEACHER_BE_COMMENTS: a result with a total count and a list of
 * comments. Each comment gives the student's name and avatar string, the comment time as a String,
 * the text and an int star. The total is kept apart from the list, and nothing here makes it equal
 * the list's size, so a total of 40 can sit beside 10 rows.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * Comments on a teacher (URL.S_TEACHER_BE_COMMENTS).
 */
public class ParentCommentBean {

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

        /** Number of comments in all. */
        private int total;
        /**
         * Null until set; rows keep the order of the list given to setData, since the list is
         * stored as is.
         */
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String student_name;
            private String student_avatar;
            /**
             * Unlike the lesson times in the other replies, this time is a String, not seconds, so
             * there is no factor of 1000 and no parsing here.
             */
            private String comment_time;
            private String comment;
            /**
             * An int, so it holds whole stars only; the teacher star in HotTeacherBean is a float.
             */
            private int star;

            public String getStudent_name() {
                return student_name;
            }

            public void setStudent_name(String student_name) {
                this.student_name = student_name;
            }

            public String getStudent_avatar() {
                return student_avatar;
            }

            public void setStudent_avatar(String student_avatar) {
                this.student_avatar = student_avatar;
            }

            public String getComment_time() {
                return comment_time;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
            }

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
