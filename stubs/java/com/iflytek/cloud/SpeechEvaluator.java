package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for the speech SDK's read-aloud evaluator. startEvaluating opens the microphone
 * (see Microphone: what is said comes from the system property mr.speech.said);
 * stopEvaluating closes it, saves the recording to "ise_audio_path" if set, and answers on the
 * main looper with onEndOfSpeech and then either onResult(XML, isLast=true), scored by
 * ReadingScorer against the text to read, or, when nothing was said, onError with code 10118.
 * cancel ends the session with no further callbacks.
 */
public class SpeechEvaluator {

    /** The error code for a recording in which nothing was said. */
    static final int ERROR_NO_SPEECH = 10118;

    private static SpeechEvaluator evaluator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<String, String> parameters = new HashMap<String, String>();
    private final Microphone microphone = new Microphone();
    private EvaluatorListener listener;
    private String text;
    private boolean evaluating;

    private SpeechEvaluator() {
    }

    /**
     * Returns the evaluator, or null while the application has not called
     * SpeechUtility.createUtility.
     */
    public static synchronized SpeechEvaluator createEvaluator(Context context, final InitListener initListener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        if (evaluator == null) {
            evaluator = new SpeechEvaluator();
        }
        if (initListener != null) {
            evaluator.handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(0);
                }
            });
        }
        return evaluator;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public boolean isEvaluating() {
        return evaluating;
    }

    public void startEvaluating(String text, String params, final EvaluatorListener listener) {
        cancel();
        this.text = text == null ? "" : text;
        this.listener = listener;
        evaluating = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBeginOfSpeech();
            }
        });
        microphone.start(new Microphone.VolumeCallback() {
            @Override
            public void onVolume(int volume, byte[] data) {
                listener.onVolumeChanged(volume, data);
            }
        });
    }

    public void stopEvaluating() {
        if (!microphone.isRecording()) {
            return;
        }
        long duration = microphone.stop();
        Microphone.writeWav(parameters.get("ise_audio_path"), duration);
        String said = Microphone.said();
        final EvaluatorListener listener = this.listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onEndOfSpeech();
            }
        });
        if (said.length() == 0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    evaluating = false;
                    listener.onError(new SpeechError(ERROR_NO_SPEECH, "No speech was heard"));
                }
            });
            return;
        }
        final String xml = ReadingScorer.score(parameters.get("category"), parameters.get("language"),
                text, said, duration);
        handler.post(new Runnable() {
            @Override
            public void run() {
                evaluating = false;
                listener.onResult(new EvaluatorResult(xml), true);
            }
        });
    }

    public void cancel() {
        microphone.stop();
        handler.removeCallbacksAndMessages(null);
        evaluating = false;
    }
}
