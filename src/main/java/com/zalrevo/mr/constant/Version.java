/*
 * Holds the client platform label and an app version string, which starts null.
 */
package com.zalrevo.mr.constant;

public class Version {

    public static String client = "android";
    public static String appVersion;

}
