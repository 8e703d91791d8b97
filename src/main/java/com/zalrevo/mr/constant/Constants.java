/*
 * Static lookup tables and flags shared across the app: weekday and sex label arrays, a map from
 * activity class names to short page names, and permission flags. pageName stays null until init()
 * fills it, so init() must run before getPageName is given a non-null name.
 */
package com.zalrevo.mr.constant;

import com.zalrevo.mr.ui.AboutActivity;
import com.zalrevo.mr.ui.LoginActivity;
import com.zalrevo.mr.ui.MainActivity;
import com.zalrevo.mr.ui.PersonalActivity;
import com.zalrevo.mr.ui.RegisterActivity;
import com.zalrevo.mr.ui.ResetPasswordActivity;
import com.zalrevo.mr.ui.SplashActivity;
import com.zalrevo.mr.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class Constants {

    public static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Sunday-first order, so index 0 is 周日; trueWeeks below holds the same labels Monday-first.
     */
    public static String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    public static String[] trueWeeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    public static String[] sex = {"女", "男", "未知"};

    public static Map<String, String> pageName;

    public static void init() {
        // Keys come from Class.getName(), so lookups must pass fully qualified class names, not
        // simple names.
        pageName = new HashMap<>();
        pageName.put(AboutActivity.class.getName(), "About");
        pageName.put(LoginActivity.class.getName(), "Login");
        pageName.put(MainActivity.class.getName(), "Main");
        pageName.put(PersonalActivity.class.getName(), "Personal");
        pageName.put(RegisterActivity.class.getName(), "Register");
        pageName.put(ResetPasswordActivity.class.getName(), "ResetPassword");
        pageName.put(SplashActivity.class.getName(), "Splash");
    }

    public static String getPageName(String name) {
        LogUtil.e("TAG",name);
        if (name == null) {
            return "";
        }
        // A name with no entry returns null, unlike the empty string returned for null input.
        return pageName.get(name);
    }

    public static boolean isCheckedPermission = false;
    public static boolean cameraPermission = false;
    public static boolean recordPermission = false;
    public static boolean filePermission = false;
}
