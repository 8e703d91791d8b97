/*
 * Integer codes grouped by range: 1–6 for request and JSON outcomes, 101 for activity changes, 201
 * for view state, 403 for unauthorized.
 */
package com.zalrevo.mr.constant;

public class HandlerMessageCode {
    /**
     * 请求成功
     */
    public final static int HTTP_SUCCESS = 1;
    /**
     * 网络请求失败
     */
    public final static int HTTP_ERROR = 2;
    /**
     * Json解析失败
     */
    public final static int JSON_FAIL = 3;
    /**
     * Json Data解析失败
     */
    public final static int JSON_DATA_FAIL = 4;

    public final static int HTTP_FAIL = 5;
    public final static int HTTP_CANCEL = 6;

    /**
     * Activity 跳转
     */
    public final static int ACTIVITY_CHANGE = 101;

    /**
     * view
     */
    public final static int CHANGE_VIEW_STATE = 201;

    /**
     * 未授权
     */
    public final static int UNAUTHORIZATION = 403;
}
