/*
 * Holds a three-level response: a top-level code and message, a ResultBean of counters, and a list
 * of ContentsBean entries under that result. Every type is a mutable holder with a no-argument
 * constructor and one getter/setter pair per field, so a caller or a reflective mapper fills it
 * through the setters and reads it back through the getters. No method checks, converts or derives
 * any value. Accessor names keep the underscored field names unchanged, e.g. getWord_count and
 * setLatest_day.
 */
package com.zalrevo.mr.http.Bean;

import java.util.List;

public class ReviewBean {

    /**
     * As an int, code is 0 until set, so an unset code cannot be told apart from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Stays null until setResult is called, so a chain such as getResult().getContents() throws
     * NullPointerException on a bean whose result was never filled.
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

    /**
     * Static nested, so it can be created without an outer ReviewBean, e.g. new
     * ReviewBean.ResultBean(), and then attached with setResult.
     */
    public static class ResultBean {

        /**
         * All six counters are plain ints that start at 0, and nothing here keeps them consistent
         * with each other or with the size of contents.
         */
        private int continuous_count;
        private int latest_day;
        private int max_times;
        private int phrase_count;
        private int sentence_count;
        private int word_count;
        /**
         * Null until setContents is called, which is a different state from an empty list, so
         * callers must handle both.
         */
        private List<ContentsBean> contents;

        public int getContinuous_count() {
            return continuous_count;
        }

        public void setContinuous_count(int continuous_count) {
            this.continuous_count = continuous_count;
        }

        public int getLatest_day() {
            return latest_day;
        }

        public void setLatest_day(int latest_day) {
            this.latest_day = latest_day;
        }

        public int getMax_times() {
            return max_times;
        }

        public void setMax_times(int max_times) {
            this.max_times = max_times;
        }

        public int getPhrase_count() {
            return phrase_count;
        }

        public void setPhrase_count(int phrase_count) {
            this.phrase_count = phrase_count;
        }

        public int getSentence_count() {
            return sentence_count;
        }

        public void setSentence_count(int sentence_count) {
            this.sentence_count = sentence_count;
        }

        public int getWord_count() {
            return word_count;
        }

        public void setWord_count(int word_count) {
            this.word_count = word_count;
        }

        /**
         * Returns the stored list itself, so elements added or removed through the returned list
         * change this bean's contents.
         */
        public List<ContentsBean> getContents() {
            return contents;
        }

        /**
         * Keeps the reference it is given without copying, so later changes to the caller's list
         * also show up here.
         */
        public void setContents(List<ContentsBean> contents) {
            this.contents = contents;
        }

        /**
         * Two levels deep and static, so it is created as new ReviewBean.ResultBean.ContentsBean()
         * and needs no enclosing instance.
         */
        public static class ContentsBean {

            /**
             * Every String field in this class starts as null and every int field as 0 until its
             * setter runs.
             */
            private String content;
            private String content_id;
            /**
             * A boolean that defaults to false. Its getter is isIs_new because JavaBean boolean
             * getters take the "is" prefix followed by the field name, which here already begins
             * with "is".
             */
            private boolean is_new;
            private String learn_date;
            private int learn_score;
            private int low_score;
            private String mastery_degree;
            private int max_learn_count;
            private String paraphrase;
            private int read_times;
            private int resource_type;
            private int review_times;
            private String standard_xid;
            private String teacher_id;
            /**
             * Kept as a plain string. Nothing in this class parses or validates it.
             */
            private String voice_url;
            private int volume;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getContent_id() {
                return content_id;
            }

            public void setContent_id(String content_id) {
                this.content_id = content_id;
            }

            public boolean isIs_new() {
                return is_new;
            }

            public void setIs_new(boolean is_new) {
                this.is_new = is_new;
            }

            public String getLearn_date() {
                return learn_date;
            }

            public void setLearn_date(String learn_date) {
                this.learn_date = learn_date;
            }

            public int getLearn_score() {
                return learn_score;
            }

            public void setLearn_score(int learn_score) {
                this.learn_score = learn_score;
            }

            public int getLow_score() {
                return low_score;
            }

            public void setLow_score(int low_score) {
                this.low_score = low_score;
            }

            public String getMastery_degree() {
                return mastery_degree;
            }

            public void setMastery_degree(String mastery_degree) {
                this.mastery_degree = mastery_degree;
            }

            public int getMax_learn_count() {
                return max_learn_count;
            }

            public void setMax_learn_count(int max_learn_count) {
                this.max_learn_count = max_learn_count;
            }

            public String getParaphrase() {
                return paraphrase;
            }

            public void setParaphrase(String paraphrase) {
                this.paraphrase = paraphrase;
            }

            public int getRead_times() {
                return read_times;
            }

            public void setRead_times(int read_times) {
                this.read_times = read_times;
            }

            public int getResource_type() {
                return resource_type;
            }

            public void setResource_type(int resource_type) {
                this.resource_type = resource_type;
            }

            public int getReview_times() {
                return review_times;
            }

            public void setReview_times(int review_times) {
                this.review_times = review_times;
            }

            public String getStandard_xid() {
                return standard_xid;
            }

            public void setStandard_xid(String standard_xid) {
                this.standard_xid = standard_xid;
            }

            public String getTeacher_id() {
                return teacher_id;
            }

            public void setTeacher_id(String teacher_id) {
                this.teacher_id = teacher_id;
            }

            public String getVoice_url() {
                return voice_url;
            }

            public void setVoice_url(String voice_url) {
                this.voice_url = voice_url;
            }

            public int getVolume() {
                return volume;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }
        }
    }
}
