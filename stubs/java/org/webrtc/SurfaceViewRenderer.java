package org.webrtc;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the WebRTC library's video view. Frames of a VideoTrack are drawn into it once the
 * track is added to it, while a room client has it prepared for drawing; no pictures are decoded
 * here, so a playing stream shows as the black video area, and clearImage empties it again.
 */
public class SurfaceViewRenderer extends View {

    private boolean prepared;

    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    /**
     * Set by the room client that prepares this view for drawing (its initSurface), cleared when that
     * client is released; the library does this with its drawing context.
     */
    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    /**
     * Removes the last frame shown.
     */
    public void clearImage() {
        setBackground(null);
    }

    /** Called by a VideoTrack rendering into this view. */
    void showFrames() {
        if (prepared) {
            setBackgroundColor(Color.BLACK);
        }
    }
}
