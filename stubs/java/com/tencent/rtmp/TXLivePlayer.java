package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the video SDK's live stream player. No stream is fetched or decoded: startPlay
 * connects at once and reports PLAY_EVT_CONNECT_SUCC and PLAY_EVT_PLAY_BEGIN on the main looper;
 * a live stream has no length, so no progress or end follows. pause and resume stop and restart
 * playing; seek has no position to move in a live stream; stopPlay ends playback.
 */
public class TXLivePlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXLivePlayConfig config;
    private TXCloudVideoView playerView;
    private int renderMode;
    private int renderRotation;
    private boolean started;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXLivePlayConfig config) {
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

    /**
     * Starts playing the stream at url; type is the stream's protocol. Returns 0, or -1 for an
     * empty url.
     */
    public int startPlay(String url, int type) {
        stopPlay(true);
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        started = true;
        playing = true;
        report(TXLiveConstants.PLAY_EVT_CONNECT_SUCC, "CONNECT_SUCC");
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "PLAY_BEGIN");
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (started && !playing) {
            playing = true;
            report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "PLAY_BEGIN");
        }
    }

    /**
     * Returns -1: a live stream has no position to move to.
     */
    public int seek(int seconds) {
        return -1;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        started = false;
        playing = false;
        return 0;
    }

    private void report(final int event, String description) {
        final Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, description);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlayEvent(event, param);
                }
            }
        });
    }
}
