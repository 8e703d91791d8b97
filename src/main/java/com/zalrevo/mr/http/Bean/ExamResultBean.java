/*
 * Wraps the reply of URL.EXAM_RESULT; its nested result carries a single flag.
 */
package com.zalrevo.mr.http.Bean;

/**
 * Reply of URL.EXAM_RESULT.
 */
public class ExamResultBean {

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

        /** Whether the level test was taken. */
        private boolean is_done;

        /**
         * The getter is named isIs_done because the field itself starts with is_. The field is a
         * primitive boolean, so a flag that was never set reads false, the same as a test not
         * taken.
         */
        public boolean isIs_done() {
            return is_done;
        }

        public void setIs_done(boolean is_done) {
            this.is_done = is_done;
        }
    }
}
