package com.zalrevo.mr.http.Bean;

/**
 * Reply of requests whose result is not read.
 */
public class BaseResultBean {

    private int code;
    private String message;
    /** The result as raw JSON text. */
    private String result;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
