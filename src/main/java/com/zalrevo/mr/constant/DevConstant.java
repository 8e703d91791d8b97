/*
 * Two mutable global flags, both false unless set elsewhere at runtime.
 */
package com.zalrevo.mr.constant;

public class DevConstant {
    public static boolean isDebug = false;             // 是否为开发环境
    public static boolean isMainProgress = false;      // 是否处于主进程运行中
}
