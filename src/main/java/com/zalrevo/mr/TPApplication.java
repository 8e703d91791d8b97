package com.zalrevo.mr;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechUtility;
import com.zalrevo.mr.constant.Constants;
import com.zalrevo.mr.constant.Version;
import com.zalrevo.mr.dao.DaoUtil;
import com.zalrevo.mr.dao.model.LoginModel;
import com.zalrevo.mr.http.HttpUtils;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.Monitor;
import com.zalrevo.mr.utils.PicUtils;
import com.zalrevo.mr.utils.PreferencesUtil;

/**
 * The application: keeps the app context for the code that has none, and runs the init methods of
 * the database, toasts, images, preferences, page names and version before any screen starts.
 */
public class TPApplication extends Application {

    /**
     * The speech service's application id; the code carries none, so this is a placeholder like
     * Constants.WECHAT_APP_ID.
     */
    private static final String XF_APP_ID = "YOUR_XF_APP_ID";

    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        DaoUtil.getInstance().init(this);
        MessageUtils.init(this);
        PicUtils.init(this);
        PreferencesUtil.init(this);
        Constants.init();
        // Push (alias and tags are set after login) and speech (the evaluator and recognizer
        // can only be created after createUtility).
        JPushInterface.init(this);
        SpeechUtility.createUtility(this, "appid=" + XF_APP_ID);
        try {
            Version.appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A saved login goes straight from the splash to the main screen, so the session that
        // LoginActivity would set up is restored here.
        if (DaoUtil.isLogin()) {
            LoginModel login = DaoUtil.getLoginData();
            HttpUtils.token = login.getToken();
            Monitor.getInstance().init(login.getUid(), login.getUsername());
        }
    }
}
