/*
 * Carries the reply of URL.EVALUATION: code and message at the top level, and a nested result
 * holding one star count and one tags string.
 */
package com.zalrevo.mr.http.Bean;

/**
 * The student's rating of a lesson (URL.EVALUATION).
 */
public class EvaluationBean {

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
         * An int, so a rating that was never set reads as 0 rather than null.
         */
        private int star;
        /**
         * Kept as a single String, not a list; nothing here splits it into separate tags.
         */
        private String tags;

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }
    }
}
