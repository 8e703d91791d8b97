package com.tencent.rtmp;

/**
 * Stand-in for the on-demand player's settings: where and how many videos to cache. The stand-in
 * player downloads nothing, so they are only kept.
 */
public class TXVodPlayConfig {

    private String cacheFolderPath;
    private int maxCacheItems;

    public void setCacheFolderPath(String cacheFolderPath) {
        this.cacheFolderPath = cacheFolderPath;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }
}
