/*
 * Holds the reply to a registration: a code and a message, plus a ResultBean carrying the
 * account's uid and token, which plain accessors store and return unchanged.
 */
package com.zalrevo.mr.http.Bean;

/**
 * Reply of URL.REGISTER.
 */
public class RegisterBean {

    private int code;
    private String message;
    /**
     * Null until set, so check it before reading uid or token.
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

        private String uid;
        private String token;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Returned as stored. Nothing here keeps it anywhere else, so whoever needs it later must
         * save it.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
