package com.zalrevo.mr.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Starts activities. Each value goes in as fastjson text under the extra key "0", "1", … in
 * order, which BaseNetActivity.getIntentData(index, cls) parses back.
 */
public class ActivityUtils {

    public static void startActivity(Context context, Class cls) {
        context.startActivity(newIntent(context, cls));
    }

    public static void startActivity(Context context, Class cls, Object value) {
        Intent intent = newIntent(context, cls);
        intent.putExtra("0", JSON.toJSONString(value));
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class cls, Object... values) {
        Intent intent = newIntent(context, cls);
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                intent.putExtra(String.valueOf(i), JSON.toJSONString(values[i]));
            }
        }
        context.startActivity(intent);
    }

    /**
     * The whole list goes in as one fastjson array text under key.
     */
    public static void startActivity(Context context, Class cls, String key, List<Object> bodyList) {
        Intent intent = newIntent(context, cls);
        intent.putExtra(key, JSON.toJSONString(bodyList));
        context.startActivity(intent);
    }

    public static void startActivityFinish(Activity activity, Class cls) {
        activity.startActivity(newIntent(activity, cls));
        activity.finish();
    }

    private static Intent newIntent(Context context, Class cls) {
        Intent intent = new Intent(context, cls);
        // A context that is not an activity has no task to start into.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
