package org.webrtc;

/**
 * Stand-in for the WebRTC library's video track: a stream of frames from a remote peer, drawn
 * into every view added to it.
 */
public class VideoTrack {

    private final String id;

    public VideoTrack(String id) {
        this.id = id;
    }

    public void addSink(SurfaceViewRenderer sink) {
        sink.showFrames();
    }
}
