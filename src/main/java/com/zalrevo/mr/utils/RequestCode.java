/*
 * Integer request codes, each a distinct value, so that callers can tell their requests apart.
 */
package com.zalrevo.mr.utils;

/**
 * 描述：权限申请请求码
 */
public interface RequestCode {
    /**
     * 手机
     */
    int PHONE = 0;
    /**
     * 定位
     */
    int LOCATION = 1;
    /**
     * 摄像头
     */
    int CAMERA = 2;
    /**
     * 录音
     */
    int AUDIO = 4;
    /**
     * 外部存储
     */
    int EXTERNAL = 8;
    int MORE = 16;
}
