package org.webrtc;

/**
 * Stand-in for the WebRTC library's rendering settings.
 */
public class RendererCommon {

    /** How a video frame is fitted into its view. */
    public enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_ASPECT_BALANCED
    }

    private RendererCommon() {
    }
}
