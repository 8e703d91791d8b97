package com.iflytek.cloud;

import android.content.Context;

/**
 * Stand-in for the speech SDK's set-up. As with the SDK, the evaluator and the recognizer can
 * only be created once the application has called createUtility (with its "appid=..." line).
 */
public class SpeechUtility {

    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility(params);
        }
        return utility;
    }

    static synchronized SpeechUtility getUtility() {
        return utility;
    }
}
