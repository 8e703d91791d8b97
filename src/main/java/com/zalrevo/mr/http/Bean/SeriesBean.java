/*
 * Holds one reply listing course series. ResultBean wraps a list of DataBean entries. Each entry
 * gives a series id, name, level, image, description, course count, a scheduled flag and an
 * optional id of a preparation course. Accessors only store and return fields, so is_scheduled and
 * course_total are taken as given and are not worked out from anything else here.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * Course series (URL.SERIES).
 */
public class SeriesBean {

    private int code;
    private String message;
    /**
     * Null until setResult is called; check it before calling getData.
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
         * Stays null when never set, which differs from an empty list, so code walking the series
         * must handle both.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String series_id;
            private String name;
            /**
             * Defaults to 0 when never set, which can't be told apart from a real level 0.
             */
            private int level;
            private String img;
            private String description;
            /**
             * A count as sent. This bean holds no courses, so nothing here can be checked against
             * it.
             */
            private int course_total;
            private boolean is_scheduled;
            /** May be null or empty. */
            private String prep_course_id;

            public String getSeries_id() {
                return series_id;
            }

            public void setSeries_id(String series_id) {
                this.series_id = series_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getCourse_total() {
                return course_total;
            }

            public void setCourse_total(int course_total) {
                this.course_total = course_total;
            }

            /**
             * The boolean getter keeps the field's is_ prefix, which gives the name
             * isIs_scheduled. Renaming the field would call for renaming this method too.
             */
            public boolean isIs_scheduled() {
                return is_scheduled;
            }

            public void setIs_scheduled(boolean is_scheduled) {
                this.is_scheduled = is_scheduled;
            }

            /**
             * Before using this as a course id, test it for null and also for isEmpty, because
             * either may occur.
             */
            public String getPrep_course_id() {
                return prep_course_id;
            }

            public void setPrep_course_id(String prep_course_id) {
                this.prep_course_id = prep_course_id;
            }
        }
    }
}
