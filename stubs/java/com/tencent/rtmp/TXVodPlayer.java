package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the video SDK's on-demand player. No video is fetched or decoded: startPlay plays
 * a video whose length, in seconds, is the system property mr.video.duration.seconds (default
 * 60), on a main-looper clock. It reports PLAY_EVT_VOD_PLAY_PREPARED and PLAY_EVT_PLAY_BEGIN,
 * then PLAY_EVT_PLAY_PROGRESS every second (Bundle ints EVT_PLAY_PROGRESS, EVT_PLAY_DURATION and
 * EVT_PLAYABLE_DURATION, in seconds; the whole video counts as buffered), and PLAY_EVT_PLAY_END
 * at the end. pause and resume stop and restart the clock; an ended video stays at its end until
 * startPlay plays it again; seek moves it; stopPlay ends playback.
 */
public class TXVodPlayer {

    static final String DURATION_PROPERTY = "mr.video.duration.seconds";
    private static final int DEFAULT_DURATION = 60;
    private static final long SECOND = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private TXCloudVideoView playerView;
    private int renderMode;
    private int renderRotation;
    private boolean hardwareDecode;
    private boolean started;
    private boolean playing;
    private int duration;
    private int position;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position++;
            if (position >= duration) {
                position = duration;
                playing = false;
                report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, "PLAY_PROGRESS");
                report(TXLiveConstants.PLAY_EVT_PLAY_END, "PLAY_END");
                return;
            }
            report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, "PLAY_PROGRESS");
            handler.postDelayed(this, SECOND);
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView playerView) {
        this.playerView = playerView;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void setRenderRotation(int renderRotation) {
        this.renderRotation = renderRotation;
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    /**
     * Starts playing the video at url from its beginning. Returns 0, or -1 for an empty url.
     */
    public int startPlay(String url) {
        stopPlay(true);
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        duration = Integer.getInteger(DURATION_PROPERTY, DEFAULT_DURATION);
        position = 0;
        started = true;
        playing = true;
        report(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, "VOD_PLAY_PREPARED");
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "PLAY_BEGIN");
        report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, "PLAY_PROGRESS");
        handler.postDelayed(tick, SECOND);
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        handler.removeCallbacks(tick);
        playing = false;
    }

    public void resume() {
        if (!started || playing || position >= duration) {
            return;
        }
        playing = true;
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, SECOND);
    }

    /**
     * Moves playback to the given second (kept within the video) and reports the new position.
     */
    public void seek(int seconds) {
        if (!started) {
            return;
        }
        position = Math.max(0, Math.min(seconds, duration));
        report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, "PLAY_PROGRESS");
    }

    public int stopPlay(boolean clearLastFrame) {
        // Events already posted are dropped with the clock.
        handler.removeCallbacksAndMessages(null);
        started = false;
        playing = false;
        return 0;
    }

    private void report(final int event, String description) {
        final Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, description);
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, position);
            param.putInt(TXLiveConstants.EVT_PLAY_DURATION, duration);
            param.putInt(TXLiveConstants.EVT_PLAYABLE_DURATION, duration);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlayEvent(TXVodPlayer.this, event, param);
                }
            }
        });
    }
}
