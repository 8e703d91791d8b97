/*
 * Holds the reply of URL.COURSES as nested plain objects. The outer bean carries a status code and
 * a message. Its result wraps one DataBean, which describes a series and lists its courses.
 * Reading a course means walking getResult, getData and then getCourse_list, and any link may be
 * null if its setter was never called. Every getter returns the stored reference and every setter
 * keeps the one it is given, so changing a list read from the bean changes the bean too.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * The courses of a series (URL.COURSES).
 */
public class CoursesBean {

    /**
     * An int cannot hold null, so a code that was never set reads as 0, the same as a real code of
     * 0.
     */
    private int code;
    private String message;
    /**
     * Null until setResult runs, so check it before calling getData.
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
         * One series object, not a list; null until set.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * The series and its courses.
         */
        public static class DataBean {

            private String series_name;
            private String series_desc;
            private String series_img;
            /**
             * Primitive int: 0 until set, so an unset level cannot be told apart from a real level
             * 0.
             */
            private int level;
            /**
             * Nothing in this class ties this count to course_list.size(), so loop over the list
             * rather than up to this number; a total of 12 can sit beside a list of 5.
             */
            private int course_total;
            /**
             * Null until set; an empty list just gives no rows, but calling size() on a null one
             * throws.
             */
            private List<CourseListBean> course_list;

            public String getSeries_name() {
                return series_name;
            }

            public void setSeries_name(String series_name) {
                this.series_name = series_name;
            }

            public String getSeries_desc() {
                return series_desc;
            }

            public void setSeries_desc(String series_desc) {
                this.series_desc = series_desc;
            }

            public String getSeries_img() {
                return series_img;
            }

            public void setSeries_img(String series_img) {
                this.series_img = series_img;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getCourse_total() {
                return course_total;
            }

            public void setCourse_total(int course_total) {
                this.course_total = course_total;
            }

            public List<CourseListBean> getCourse_list() {
                return course_list;
            }

            public void setCourse_list(List<CourseListBean> course_list) {
                this.course_list = course_list;
            }

            /**
             * One course in the series; all four fields are Strings and stay null until their
             * setters run.
             */
            public static class CourseListBean {

                /** May be null. */
                private String course_id;
                private String name;
                private String img;
                private String scenes_str;

                public String getCourse_id() {
                    return course_id;
                }

                public void setCourse_id(String course_id) {
                    this.course_id = course_id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getScenes_str() {
                    return scenes_str;
                }

                public void setScenes_str(String scenes_str) {
                    this.scenes_str = scenes_str;
                }
            }
        }
    }
}
