/*
 * Reads and writes values in named SharedPreferences files through a context stored by init, which
 * must be called first. Objects are stored as fastjson strings and parsed back into a requested
 * class, while booleans and ints are stored natively. Each call opens the file by name in private
 * mode, and writes are committed with apply.
 */
package com.zalrevo.mr.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

public class PreferencesUtil {
    /**
     * SharedPreferences文件名
     */
    public static final String VIDEO_FILE = "VIDEO_FILE";
    /**
     * Names of the preference files; a value is found again only when the same file name and key
     * are used.
     */
    public static final String SETTING_FILE = "SETTING_FILE";
    public static final String SCORE_FILE = "SCORE_FILE";
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    public static void saveData(String fileName, String name, Object json) {
        // apply writes to disk in the background, so a crash right after may lose the value.
        SharedPreferences sp = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(name, JSON.toJSONString(json));
        editor.apply();
    }

    /**
     * Returns null when the key is missing or holds an empty string; otherwise it parses the
     * stored JSON into clazz, so clazz must fit what saveData wrote.
     */
    public static <T> T getData(String fileName, String name, Class<T> clazz) {
        SharedPreferences sp = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (!TextUtils.isEmpty(sp.getString(name, ""))) {
            return JSON.parseObject(sp.getString(name, ""), clazz);
        }
        return null;
    }

    public static void saveBoolean(String fileName, String name, boolean flag) {
        SharedPreferences sp = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(name, flag);
        editor.apply();
    }

    public static boolean getBoolean(String fileName, String name) {
        SharedPreferences sp = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // This overload defaults to true, not false, when the key has never been saved.
        return sp.getBoolean(name, true);
    }

    public static boolean getBoolean(String fileName, String name, boolean defValue) {
        SharedPreferences sp = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getBoolean(name, defValue);
    }

    public static void saveInt(String fileName, String name, int count) {
        SharedPreferences sp = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(name, count);
        editor.apply();
    }

    public static int getInt(String fileName, String name, int defValue) {
        SharedPreferences sp = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getInt(name,defValue);
    }

}
