/*
 * Passes each broadcast alias or tag result to its callback as a JPushMessage; unlike the SDK,
 * which also reports tag checks and mobile numbers, this stub never calls the other two callbacks.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Stand-in for the push SDK's result receiver. Declared in the manifest with the action
 * cn.jpush.android.intent.RECEIVE_MESSAGE, it turns each operation result that JPushInterface
 * broadcasts into a JPushMessage and hands it to the matching callback.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String operation = intent.getStringExtra(JPushInterface.EXTRA_OPERATION);
        int sequence = intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0);
        int errorCode = intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0);
        if (JPushInterface.OPERATION_ALIAS.equals(operation)) {
            String alias = intent.getStringExtra(JPushInterface.EXTRA_ALIAS);
            onAliasOperatorResult(context, new JPushMessage(alias, null, sequence, errorCode));
        } else if (JPushInterface.OPERATION_TAGS.equals(operation)) {
            ArrayList<String> list = intent.getStringArrayListExtra(JPushInterface.EXTRA_TAGS);
            Set<String> tags = list == null ? null : new LinkedHashSet<String>(list);
            onTagOperatorResult(context, new JPushMessage(null, tags, sequence, errorCode));
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
