package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stand-in for the video SDK's live player callbacks, called on the main thread.
 */
public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
