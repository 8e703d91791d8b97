/*
 * Sends user action events to a monitoring endpoint, tagged with the user that init recorded. init
 * stores the user id and name in static fields, and pushLog silently drops every event until both
 * are non-empty. Each event carries the time in seconds, the app and device versions, the action,
 * and the data object, which gets the current screen name added and is sent as a JSON string.
 */
package com.zalrevo.mr.utils;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalrevo.mr.TPApplication;
import com.zalrevo.mr.constant.Constants;
import com.zalrevo.mr.constant.Version;
import com.zalrevo.mr.http.Bean.BaseBean;
import com.zalrevo.mr.http.HttpUtils;
import com.zalrevo.mr.http.URL;

import java.util.HashMap;
import java.util.Map;

public class Monitor {
    private static Monitor instance;
    private static String uid;
    private static String name;

    public static Monitor getInstance() {
        if (instance == null) {
            instance = new Monitor();
        }
        return instance;
    }

    public void init(String userId, String nameStr) {
        uid = userId;
        name = nameStr;
        LogUtil.i("Monitor", "Monitor init : uid=" + userId + " name=" + nameStr);
    }

    public static void pushLog(String action, JSONObject data) {
        if (TextUtils.isEmpty(uid) == true) {
            return;
        }
        if (TextUtils.isEmpty(name) == true) {
            return;
        }
        Map<String, Object> pragma = new HashMap<>();
        pragma.put("uid", uid);
        pragma.put("name", name);
        // Integer division of milliseconds by 1000, so 1,999 ms becomes 1 second.
        pragma.put("timestamp", System.currentTimeMillis() / 1000);
        pragma.put("app_version", Version.appVersion);
        pragma.put("device_version", Version.client);
        pragma.put("action", action);
        if (data == null) {
            data = new JSONObject();
        }
        String page = MyActivityManager.getInstance().currentActivity().getClass().getName();
        page = Constants.getPageName(page);
        // Writes into the caller's JSONObject, so the caller sees current_screen added after the
        // call.
        data.put("current_screen", page);
        pragma.put("data", data.toJSONString());
        // new Handler() binds to the calling thread's Looper, so pushLog must be called from a
        // thread that has one.
        HttpUtils.post(URL.MONITOR, new String[]{}, -1, pragma, BaseBean.class, new Handler());
    }

    private static boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(TPApplication.context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
