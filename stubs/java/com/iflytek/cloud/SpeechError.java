package com.iflytek.cloud;

/**
 * Stand-in for the speech SDK's error: an error code and its description.
 */
public class SpeechError extends Exception {

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return getMessage() + " (error code " + errorCode + ")";
    }
}
