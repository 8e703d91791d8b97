package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the video SDK's player view: the frame a TXLivePlayer or TXVodPlayer plays into.
 * No picture is decoded here, so it stays empty.
 */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Releases the view's rendering resources; it holds none here.
     */
    public void onDestroy() {
    }
}
