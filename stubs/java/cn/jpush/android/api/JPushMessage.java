package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the push SDK's operation result: the alias or tags an operation set, the
 * sequence number the app gave it, and the error code (0 for success).
 */
public class JPushMessage {

    private final String alias;
    private final Set<String> tags;
    private final int sequence;
    private final int errorCode;

    public JPushMessage(String alias, Set<String> tags, int sequence, int errorCode) {
        this.alias = alias;
        this.tags = tags;
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', tags=" + tags + ", errorCode=" + errorCode
                + ", sequence=" + sequence + "}";
    }
}
