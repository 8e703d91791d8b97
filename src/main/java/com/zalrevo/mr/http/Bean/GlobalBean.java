/*
 * Holds the reply of URL.GET_GLOBAL: code and message beside a result whose fields are all Strings
 * or ints, each set through its own setter and read back unchanged. Nothing here checks or
 * combines the values. For example, the two medal scores are stored separately, and no rule makes
 * the low one smaller than the high one.
 */
package com.zalrevo.mr.http.Bean;

/**
 * Settings the app reads at start (URL.GET_GLOBAL).
 */
public class GlobalBean {

    private int code;
    private String message;
    /**
     * Null until setResult runs, so every read of a setting needs a check on this first.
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
         * These three Strings are kept exactly as given, with no joining or checking here; each is
         * null until set.
         */
        private String avatar_path;
        private String bucket;
        private String endpoint;
        /**
         * Primitive int: 0 until set, so a missing threshold cannot be told apart from a real 0.
         */
        private int high_score_for_medal;
        /**
         * Also 0 until set; nothing here compares it with high_score_for_medal.
         */
        private int low_score_for_medal;
        /** Empty when there is no translate service. */
        private String translate_api;
        /**
         * Null until set; the text is stored and returned as given.
         */
        private String not_joined_org_tips;

        public String getAvatar_path() {
            return avatar_path;
        }

        public void setAvatar_path(String avatar_path) {
            this.avatar_path = avatar_path;
        }

        public String getBucket() {
            return bucket;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public int getHigh_score_for_medal() {
            return high_score_for_medal;
        }

        public void setHigh_score_for_medal(int high_score_for_medal) {
            this.high_score_for_medal = high_score_for_medal;
        }

        public int getLow_score_for_medal() {
            return low_score_for_medal;
        }

        public void setLow_score_for_medal(int low_score_for_medal) {
            this.low_score_for_medal = low_score_for_medal;
        }

        public String getTranslate_api() {
            return translate_api;
        }

        public void setTranslate_api(String translate_api) {
            this.translate_api = translate_api;
        }

        public String getNot_joined_org_tips() {
            return not_joined_org_tips;
        }

        public void setNot_joined_org_tips(String not_joined_org_tips) {
            this.not_joined_org_tips = not_joined_org_tips;
        }
    }
}
