package com.iflytek.cloud;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the microphone behind the speech SDK. What the person says is read from the
 * system property mr.speech.said (the spoken text; empty or unset means silence). While
 * recording it reports a volume every 100 ms on the main looper; when stopped it gives the
 * recording's length and can save it as a WAV file (16 kHz, 16-bit, mono), silent, since no
 * sound is captured here.
 */
final class Microphone {

    static final String SAID_PROPERTY = "mr.speech.said";

    private static final String TAG = "Microphone";
    private static final long FRAME_MS = 100;
    private static final int SAMPLE_RATE = 16000;
    private static final long MIN_RECORDING_MS = 100;

    interface VolumeCallback {
        void onVolume(int volume, byte[] data);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private VolumeCallback callback;
    private long startedAt;
    private int frame;
    private boolean recording;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            // A frame of speech is loud in step with the word it falls on; silence is 0.
            List<String> words = words(said());
            int volume = 0;
            if (!words.isEmpty()) {
                volume = Math.min(30, 4 + 2 * words.get(frame % words.size()).length());
            }
            frame++;
            callback.onVolume(volume, new byte[(int) (SAMPLE_RATE * 2 * FRAME_MS / 1000)]);
            handler.postDelayed(this, FRAME_MS);
        }
    };

    void start(VolumeCallback callback) {
        this.callback = callback;
        startedAt = SystemClock.uptimeMillis();
        frame = 0;
        recording = true;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, FRAME_MS);
    }

    boolean isRecording() {
        return recording;
    }

    /**
     * Stops recording and returns how long it lasted, in milliseconds.
     */
    long stop() {
        handler.removeCallbacks(tick);
        if (!recording) {
            return 0;
        }
        recording = false;
        return SystemClock.uptimeMillis() - startedAt;
    }

    /**
     * The text the person said, trimmed; "" for silence.
     */
    static String said() {
        String said = System.getProperty(SAID_PROPERTY);
        return said == null ? "" : said.trim();
    }

    /**
     * The words of a spoken text, as separated by spaces.
     */
    static List<String> words(String text) {
        List<String> words = new ArrayList<String>();
        for (String word : text.trim().split("\\s+")) {
            if (word.length() > 0) {
                words.add(word);
            }
        }
        return words;
    }

    /**
     * Saves a recording of the given length as a WAV file at path, creating its folder. Nothing
     * is written when path is empty.
     */
    static void writeWav(String path, long durationMs) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        long ms = Math.max(durationMs, MIN_RECORDING_MS);
        int dataLength = (int) (SAMPLE_RATE * ms / 1000) * 2;
        byte[] wav = new byte[44 + dataLength];
        putAscii(wav, 0, "RIFF");
        putInt(wav, 4, 36 + dataLength);
        putAscii(wav, 8, "WAVE");
        putAscii(wav, 12, "fmt ");
        putInt(wav, 16, 16);
        putShort(wav, 20, 1);
        putShort(wav, 22, 1);
        putInt(wav, 24, SAMPLE_RATE);
        putInt(wav, 28, SAMPLE_RATE * 2);
        putShort(wav, 32, 2);
        putShort(wav, 34, 16);
        putAscii(wav, 36, "data");
        putInt(wav, 40, dataLength);
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(wav);
        } catch (IOException e) {
            Log.e(TAG, "cannot save the recording to " + path, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }
}
