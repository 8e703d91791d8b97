/*
 * Global settings: medal score bounds, a notice text, storage endpoint and bucket names, and an
 * avatar path prefix.
 */
package com.zalrevo.mr.constant;

public class GlobalParam {

    public static int low_score_for_medal = 5;
    public static int high_score_for_medal = 9;

    public static String not_joined_org_tips = "您尚未加入任何机构。在未加入机构前，不能设定上课时间。请联系线下机构，进行确认。";

    // 阿里oss相关参数
    public static String endpoint = "http://oss-cn-hangzhou.aliyuncs.com";
    public static String bucket = "tongue-mr-prod";
    /**
     * Leading and trailing slashes mean this can be joined directly between a base and a file
     * name.
     */
    public static String avatar_path = "/avatar/";

    public static String translate_api = "";

}
