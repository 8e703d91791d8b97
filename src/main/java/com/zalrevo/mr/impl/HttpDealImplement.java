/*
 * Declares what an HTTP handler must provide: two post overloads that return an OkHttp Call, one
 * taking a parameter map and the other a prebuilt multipart builder. It also requires onSuccess
 * and onFail callbacks that carry an int tag, and onMessage for Android Messages.
 */
package com.zalrevo.mr.impl;

import android.os.Message;

import com.zalrevo.mr.http.Bean.ErrorBean;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MultipartBody;

public interface HttpDealImplement {
    //处理消息队列
    void onMessage(Message msg);

    //处理失败的请求
    void onFail(ErrorBean errorBean, int tag, int code);

    //处理成功的请求
    void onSuccess(Object obj, int tag);

    //post请求，确定requestCode，params,T
    <T> Call post(String url, int requestCode, Map<String, Object> params, Class<T> cls);

    //post请求,写入已经封装好的builder
    <T> Call post(String url, int requestCode, MultipartBody.Builder builder, Class<T> cls);
}
