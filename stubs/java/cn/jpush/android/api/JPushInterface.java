package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the push SDK's entry point. There is no push server here: the device's alias and
 * tags are kept in the SharedPreferences file "jpush" (keys "alias" and "tags"), and each
 * operation's result is broadcast to the app's own receiver with the action
 * cn.jpush.android.intent.RECEIVE_MESSAGE, the way the SDK reports to a JPushMessageReceiver.
 */
public class JPushInterface {

    /** The action a JPushMessageReceiver is registered for in the manifest. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    static final String PREFS = "jpush";
    static final String KEY_ALIAS = "alias";
    static final String KEY_TAGS = "tags";

    /** Extras of a result broadcast, read by JPushMessageReceiver. */
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";
    public static final String OPERATION_ALIAS = "alias";
    public static final String OPERATION_TAGS = "tags";

    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Starts the push service. The stand-in has no connection to open; the stored alias and tags
     * are already in place.
     */
    public static void init(Context context) {
        prefs(context);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        sendAliasResult(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        sendAliasResult(context, sequence, null);
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        Set<String> stored = new HashSet<String>(prefs(context).getStringSet(KEY_TAGS, new HashSet<String>()));
        stored.addAll(tags);
        prefs(context).edit().putStringSet(KEY_TAGS, stored).apply();
        sendTagsResult(context, sequence, tags);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> stored = new HashSet<String>(prefs(context).getStringSet(KEY_TAGS, new HashSet<String>()));
        stored.removeAll(tags);
        prefs(context).edit().putStringSet(KEY_TAGS, stored).apply();
        sendTagsResult(context, sequence, tags);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void sendAliasResult(Context context, int sequence, String alias) {
        Intent intent = resultIntent(context, OPERATION_ALIAS, sequence);
        intent.putExtra(EXTRA_ALIAS, alias);
        context.getApplicationContext().sendBroadcast(intent);
    }

    private static void sendTagsResult(Context context, int sequence, Set<String> tags) {
        Intent intent = resultIntent(context, OPERATION_TAGS, sequence);
        intent.putStringArrayListExtra(EXTRA_TAGS, new ArrayList<String>(tags));
        context.getApplicationContext().sendBroadcast(intent);
    }

    private static Intent resultIntent(Context context, String operation, int sequence) {
        if (debugMode) {
            Log.d("JPush", operation + " operation " + sequence + " done");
        }
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        // Addressed to the app itself, so the receiver declared in its manifest gets it.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_OPERATION, operation);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        intent.putExtra(EXTRA_ERROR_CODE, 0);
        return intent;
    }
}
