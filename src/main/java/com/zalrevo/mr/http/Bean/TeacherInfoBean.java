/*
 * Holds one reply describing a single teacher in detail. ResultBean carries identity and teaching
 * facts plus two lists. ShowBean items point to a photo or video by type and url. TagsBean items
 * count how often a tag was given and say whether it is positive. All members are plain accessors,
 * so the lists are kept by reference, and the type strings and the sex code are not checked
 * against their allowed values.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

/**
 * One teacher (URL.S_TEACHER).
 */
public class TeacherInfoBean {

    private int code;
    private String message;
    /**
     * Null until set, so check it before reading any teacher data.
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

        private String teacher_id;
        private String name;
        /** 0 female, 1 male, 2 unknown. */
        private int sex;
        private int age;
        /**
         * Stored apart from age; nothing here relates the two or checks that one is below the
         * other.
         */
        private int teaching_age;
        /**
         * A float, like TeacherBean's star, so a fractional rating is kept.
         */
        private float star;
        private String diploma;
        private String graduated_school;
        private String teaching_feature;
        private String tongue_comment;
        /**
         * Items keep the order in which they were set. Photos and videos sit in one list, so
         * callers choose what to do by each item's type.
         */
        private List<ShowBean> show;
        /**
         * Null when never set, like show, so check it before counting or splitting tags.
         */
        private List<TagsBean> tags;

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

        /**
         * Returns the raw code, so the caller maps 0, 1 and 2. An unset field also reads 0.
         */
        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getTeaching_age() {
            return teaching_age;
        }

        public void setTeaching_age(int teaching_age) {
            this.teaching_age = teaching_age;
        }

        public float getStar() {
            return star;
        }

        public void setStar(float star) {
            this.star = star;
        }

        public String getDiploma() {
            return diploma;
        }

        public void setDiploma(String diploma) {
            this.diploma = diploma;
        }

        public String getGraduated_school() {
            return graduated_school;
        }

        public void setGraduated_school(String graduated_school) {
            this.graduated_school = graduated_school;
        }

        public String getTeaching_feature() {
            return teaching_feature;
        }

        public void setTeaching_feature(String teaching_feature) {
            this.teaching_feature = teaching_feature;
        }

        public String getTongue_comment() {
            return tongue_comment;
        }

        public void setTongue_comment(String tongue_comment) {
            this.tongue_comment = tongue_comment;
        }

        public List<ShowBean> getShow() {
            return show;
        }

        public void setShow(List<ShowBean> show) {
            this.show = show;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        /**
         * A photo or video of the teacher.
         */
        public static class ShowBean {

            /** "img" or "video". */
            private String type;
            /**
             * What it points to depends on type: an image for "img", a video for "video".
             */
            private String url;

            /**
             * Compare with equals, not ==, because the string is whatever the setter received.
             */
            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * A tag parents gave.
         */
        public static class TagsBean {

            private String name;
            /**
             * How many times the tag was given; no lower bound is enforced, and unset reads 0.
             */
            private int count;
            private boolean is_positive;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * The getter is named isIs_positive after the field's is_ prefix. Splitting tags into
             * positive and negative groups depends on this flag.
             */
            public boolean isIs_positive() {
                return is_positive;
            }

            public void setIs_positive(boolean is_positive) {
                this.is_positive = is_positive;
            }
        }
    }
}
