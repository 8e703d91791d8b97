package com.tencent.rtmp;

/**
 * Stand-in for the live player's settings: buffering and reconnection. The stand-in player has no
 * network stream, so they are only kept.
 */
public class TXLivePlayConfig {

    private boolean autoAdjustCacheTime = true;
    private float cacheTime = 5;
    private int connectRetryCount = 3;
    private int connectRetryInterval = 3;

    public void setAutoAdjustCacheTime(boolean autoAdjustCacheTime) {
        this.autoAdjustCacheTime = autoAdjustCacheTime;
    }

    public void setCacheTime(float cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setConnectRetryCount(int connectRetryCount) {
        this.connectRetryCount = connectRetryCount;
    }

    public void setConnectRetryInterval(int connectRetryInterval) {
        this.connectRetryInterval = connectRetryInterval;
    }
}
