/*
 * Holds the update-check reply in the same code, message and result envelope that HttpUtils reads
 * for errors, with a nested result carrying the force flag.
 */
package com.zalrevo.mr.http.Bean;

/**
 * Whether an app update is forced.
 */
public class UpdateBean {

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
         * The snake-case name matches the JSON key, and the isForce_update and setForce_update
         * pair is what a bean mapper binds to, so renaming them changes the key it expects.
         */
        private boolean force_update;

        public boolean isForce_update() {
            return force_update;
        }

        public void setForce_update(boolean force_update) {
            this.force_update = force_update;
        }
    }
}
