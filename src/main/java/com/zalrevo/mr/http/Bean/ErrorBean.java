package com.zalrevo.mr.http.Bean;

/**
 * A failed request: the server's code and message, or a local message for network and
 * parse failures.
 */
public class ErrorBean {

    private int code;
    private String message;
    /** The server's error result as raw JSON text; null when there is none. */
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
