package com.iflytek.cloud;

/**
 * Stand-in for the speech SDK's recognition result: one chunk of the result text (JSON).
 */
public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
