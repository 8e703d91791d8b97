package com.leon.webrtcsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the live-lesson video room client. There is no signalling server here: joining a
 * room always succeeds (onJoinRoom), and in a room joined to receive the remote video the
 * teacher is present, so the teacher's VideoTrack arrives (onAddStream) just after. Callbacks are
 * posted on the main looper; leaving a room or releasing the client drops the ones not yet
 * delivered.
 */
public class WebRtcClient {

    public interface OnWebrtcListener {
        void onJoinRoom(String roomId);

        void OnMessage(String from, String message);

        void onAddStream(String roomId, String socketId, VideoTrack videoTrack);

        void onRemoveRoom(String roomId, String socketId);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> rooms = new HashSet<String>();
    private OnWebrtcListener listener;
    private SurfaceViewRenderer surface;
    private int peers;

    public WebRtcClient(Context context) {
    }

    public void setOnWebrtcListener(OnWebrtcListener listener) {
        this.listener = listener;
    }

    /**
     * Prepares the view the remote video is rendered into; until then its frames are not drawn.
     */
    public void initSurface(SurfaceViewRenderer surface) {
        this.surface = surface;
        surface.setPrepared(true);
    }

    /**
     * Joins roomId. The app joins the lesson room with (true, false) and the teacher's room with
     * (false, true); the remote video comes from a room joined with receiveRemote. With no camera
     * here, publishLocal sends nothing.
     */
    public void joinRoom(final String roomId, boolean publishLocal, boolean receiveRemote) {
        rooms.add(roomId);
        post(roomId, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onJoinRoom(roomId);
                }
            }
        });
        if (receiveRemote) {
            peers++;
            final String socketId = "peer-" + peers;
            final VideoTrack track = new VideoTrack(roomId + "/" + socketId + "/video");
            post(roomId, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAddStream(roomId, socketId, track);
                    }
                }
            });
        }
    }

    public void leaveRoom(String roomId) {
        rooms.remove(roomId);
        handler.removeCallbacksAndMessages(roomId.intern());
    }

    /**
     * Leaves every room, drops the listener and lets go of the view, which then shows nothing.
     */
    public void release() {
        rooms.clear();
        handler.removeCallbacksAndMessages(null);
        listener = null;
        if (surface != null) {
            surface.setPrepared(false);
            surface.clearImage();
        }
        surface = null;
    }

    private void post(String roomId, Runnable runnable) {
        // The room's name is the token, interned so that leaveRoom finds it by identity.
        handler.postAtTime(runnable, roomId.intern(), SystemClock.uptimeMillis());
    }
}
