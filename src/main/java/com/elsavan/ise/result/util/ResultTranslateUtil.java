package com.elsavan.ise.result.util;

/**
 * Plain-language names of the markers in an evaluation result.
 */
public class ResultTranslateUtil {

    /**
     * "静音" (silence) for the silence markers "sil" and "silv", "噪音" (noise) for "fil", otherwise
     * the content itself.
     */
    public static String getContent(String content) {
        if ("sil".equals(content) || "silv".equals(content)) {
            return "静音";
        } else if ("fil".equals(content)) {
            return "噪音";
        }
        return content;
    }

    /**
     * The name of a dp_message value: 0 正常 (normal), 16 漏读 (omitted), 32 增读 (inserted), 64 回读
     * (repeated), 128 替换 (replaced); null for any other value.
     */
    public static String getDpMessageInfo(int dpMessage) {
        switch (dpMessage) {
            case 0:
                return "正常";
            case 16:
                return "漏读";
            case 32:
                return "增读";
            case 64:
                return "回读";
            case 128:
                return "替换";
            default:
                return null;
        }
    }
}
