package com.zalrevo.mr.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one voice clip at a time (a remote URL or a local file path) on the platform MediaPlayer.
 * Playing a new clip stops the previous one. The callback is told the player's state with the
 * numbers its callers read: 1 idle, 2 buffering, 3 playing, 4 ended; a failure calls onError.
 * All callbacks run on the main thread.
 */
public class MediaUtils {

    private static final int STATE_IDLE = 1;
    private static final int STATE_BUFFERING = 2;
    private static final int STATE_READY = 3;
    private static final int STATE_ENDED = 4;

    public interface CallBack {
        void onStateChanged(boolean playWhenReady, int playbackState);

        void onError();
    }

    private static MediaUtils instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private CallBack callBack;

    /**
     * One player for the whole app. The context is not needed: MediaPlayer reads a URL or a path.
     */
    public static synchronized MediaUtils getInstance(Context context) {
        if (instance == null) {
            instance = new MediaUtils();
        }
        return instance;
    }

    public void playVoice(String url, final CallBack callBack) {
        stop();
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        this.callBack = callBack;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (player != mediaPlayer) {
                    return;
                }
                player.start();
                notifyState(callBack, true, STATE_READY);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (player != mediaPlayer) {
                    return;
                }
                release();
                notifyState(callBack, true, STATE_ENDED);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (player != mediaPlayer) {
                    return true;
                }
                LogUtil.e("MediaUtils", "play error " + what + "/" + extra);
                release();
                notifyError(callBack);
                // Handled: no completion callback follows.
                return true;
            }
        });
        try {
            player.setDataSource(url);
            notifyState(callBack, true, STATE_BUFFERING);
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.e("MediaUtils", "cannot play " + url + ": " + e.getMessage());
            release();
            notifyError(callBack);
        }
    }

    /**
     * Stops the current clip, if any; its callback hears the idle state.
     */
    public void stop() {
        CallBack previous = callBack;
        if (mediaPlayer == null) {
            return;
        }
        release();
        notifyState(previous, false, STATE_IDLE);
    }

    private void release() {
        if (mediaPlayer != null) {
            // release() stops playback and is allowed in every state.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        callBack = null;
    }

    private void notifyState(final CallBack target, final boolean playWhenReady, final int state) {
        if (target == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.onStateChanged(playWhenReady, state);
            }
        });
    }

    private void notifyError(final CallBack target) {
        if (target == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.onError();
            }
        });
    }
}
