package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the speech SDK's dictation recognizer. startListening opens the microphone (see
 * Microphone: what is said comes from the system property mr.speech.said); stopListening closes
 * it, saves the recording to "asr_audio_path" if set, and answers on the main looper with
 * onEndOfSpeech and then the text in the SDK's JSON form, in two chunks:
 *
 * <pre>
 * {"sn":1,"ls":false,"bg":0,"ed":0,"ws":[{"bg":0,"cw":[{"sc":0,"w":"Hello"}]},{"bg":0,"cw":[{"sc":0,"w":","}]},...]}
 * {"sn":2,"ls":true,"bg":0,"ed":0,"ws":[]}
 * </pre>
 *
 * one ws entry per word said, with the punctuation before or after a word as entries of its own;
 * the second chunk (isLast=true) closes the result. When nothing was said it answers onError with
 * code 10118. cancel ends the session with no further callbacks.
 */
public class SpeechRecognizer {

    private static SpeechRecognizer recognizer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<String, String> parameters = new HashMap<String, String>();
    private final Microphone microphone = new Microphone();
    private RecognizerListener listener;
    private boolean listening;

    private SpeechRecognizer() {
    }

    /**
     * Returns the recognizer, or null while the application has not called
     * SpeechUtility.createUtility.
     */
    public static synchronized SpeechRecognizer createRecognizer(Context context, final InitListener initListener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        if (recognizer == null) {
            recognizer = new SpeechRecognizer();
        }
        if (initListener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(0);
                }
            });
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public boolean isListening() {
        return listening;
    }

    public void startListening(final RecognizerListener listener) {
        cancel();
        this.listener = listener;
        listening = true;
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

    public void stopListening() {
        if (!microphone.isRecording()) {
            return;
        }
        long duration = microphone.stop();
        Microphone.writeWav(parameters.get("asr_audio_path"), duration);
        String said = Microphone.said();
        final RecognizerListener listener = this.listener;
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
                    listening = false;
                    listener.onError(new SpeechError(SpeechEvaluator.ERROR_NO_SPEECH, "No speech was heard"));
                }
            });
            return;
        }
        final String words = chunk(1, false, items(said));
        final String last = chunk(2, true, new ArrayList<String>());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(new RecognizerResult(words), false);
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                listening = false;
                listener.onResult(new RecognizerResult(last), true);
            }
        });
    }

    public void cancel() {
        microphone.stop();
        handler.removeCallbacksAndMessages(null);
        listening = false;
    }

    /**
     * The words said, with leading and trailing punctuation split off as items of their own:
     * "Yes, I do." gives Yes / , / I / do / .
     */
    private static List<String> items(String said) {
        List<String> items = new ArrayList<String>();
        for (String word : Microphone.words(said)) {
            int start = 0;
            int end = word.length();
            while (start < end && !Character.isLetterOrDigit(word.charAt(start))) {
                start++;
            }
            while (end > start && !Character.isLetterOrDigit(word.charAt(end - 1))) {
                end--;
            }
            for (int i = 0; i < start; i++) {
                items.add(String.valueOf(word.charAt(i)));
            }
            if (start < end) {
                items.add(word.substring(start, end));
            }
            for (int i = end; i < word.length(); i++) {
                items.add(String.valueOf(word.charAt(i)));
            }
        }
        return items;
    }

    private static String chunk(int sn, boolean last, List<String> items) {
        try {
            JSONArray ws = new JSONArray();
            for (String item : items) {
                JSONObject cw = new JSONObject();
                cw.put("sc", 0);
                cw.put("w", item);
                JSONObject segment = new JSONObject();
                segment.put("bg", 0);
                segment.put("cw", new JSONArray().put(cw));
                ws.put(segment);
            }
            JSONObject result = new JSONObject();
            result.put("sn", sn);
            result.put("ls", last);
            result.put("bg", 0);
            result.put("ed", 0);
            result.put("ws", ws);
            return result.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
