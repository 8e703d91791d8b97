/*
 * Wraps one Realm database opened by init(); every static method uses the static mRealm it sets.
 * getInstance().init(context) must therefore run before any other call, on the thread that will
 * use it, because Realm instances are bound to the thread that opened them. Login state is kept as
 * a single LoginModel row: writers update the first row found or create it. Each write cancels any
 * open transaction first, discarding its uncommitted changes, because beginTransaction throws
 * while one is already open.
 */
package com.zalrevo.mr.dao;

import android.content.Context;

import com.zalrevo.mr.dao.model.LoginModel;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;
import io.realm.RealmResults;

/**
 * database 本地数据库
 * zalreVoDataBase
 */

public class DaoUtil {

    public final static String databaseName = "zalreVoDataBase1.realm";
    private static DaoUtil instance;
    private static Realm mRealm;
    private static RealmConfiguration mConfig;

    /**
     * Created lazily on first call; the instance holds no state, since the Realm and config are
     * static.
     */
    public static DaoUtil getInstance() {
        if (instance == null) {
            instance = new DaoUtil();
        }
        return instance;
    }

    public void init(Context context) {
        Realm.init(context);
        //创建RealmConfiguration对象，配置更新规则
        mConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name(databaseName)
                .schemaVersion(42)
                .build();
        mRealm = Realm.getInstance(mConfig);
    }

    //================================================================================
    // 基础数据保存
    //================================================================================

    public static <T extends RealmModel> void saveData(Class<T> cls, String id) {

        if (mRealm.isInTransaction()) {
            mRealm.cancelTransaction();
        }
        mRealm.beginTransaction();
        for (T item : getData(cls)) {

        }

        mRealm.commitTransaction();

    }


    //================================================================================
    // 基础数据取得
    //================================================================================

    /**
     * 取得 数据列表
     */
    public static <T extends RealmModel> RealmResults<T> getData(Class<T> cls) {

        // Returns live results for every object of cls, empty when there are none.
        return mRealm.where(cls).findAll();
    }

    //================================================================================
    // 登录相关
    //================================================================================

    /**
     * 保存用户登录信息。
     *
     * @param isLogin    true: 处于登录状态； false: 已登出
     */
    public static void saveLoginData(LoginModel loginModel, boolean isLogin) {

        if (mRealm.isInTransaction()) {
            mRealm.cancelTransaction();
        }

        mRealm.beginTransaction();

        // Reading inside the transaction lets the same managed row be edited in place.
        LoginModel oldLoginModel = getLoginData();

        if (oldLoginModel == null) {
            // The primary key is the fixed string "id", so this path can only ever create one row;
            // it runs only when no row exists, avoiding a duplicate-key failure.
            oldLoginModel = mRealm.createObject(LoginModel.class, "id");
        }

        oldLoginModel.setUsername(loginModel.getUsername());
        oldLoginModel.setPassword(loginModel.getPassword());
        oldLoginModel.setToken(loginModel.getToken());
        // getUid turns a null uid into "", so a null uid is stored as an empty string; loginModel
        // itself must not be null.
        oldLoginModel.setUid(loginModel.getUid());

        // 设置是否处于登录状态
        oldLoginModel.setLogin(isLogin);

        mRealm.commitTransaction();
    }

    /**
     * 取得本地使用的用户登录相关信息。
     */
    public static LoginModel getLoginData() {
        LoginModel result = null;
        RealmResults<LoginModel> logins = mRealm.where(LoginModel.class).findAll();
        if (logins.size() > 0) {
            // Only the first row is used; with the fixed key written above there is at most one.
            result = logins.first();
        }

        return result;
    }

    /**
     * 设置用户是否处于登录状态。
     */
    public static void setLogin(boolean isLogin) {

        if (mRealm.isInTransaction()) {
            mRealm.cancelTransaction();
        }

        mRealm.beginTransaction();

        LoginModel oldLoginModel = getLoginData();

        if (oldLoginModel == null) {
            // When no row exists, the new row gets only the login flag; username, password, token
            // and uid stay null.
            oldLoginModel = mRealm.createObject(LoginModel.class, "id");
        }

        // 设置是否处于登录状态
        oldLoginModel.setLogin(isLogin);

        mRealm.commitTransaction();
    }

    /**
     * 用户是否处于登陆状态
     */
    public static boolean isLogin() {
        boolean result = false;
        RealmResults<LoginModel> logins = mRealm.where(LoginModel.class).findAll();
        // Returns false when no row exists, so a fresh or wiped database reads as logged out.
        if (logins.size() > 0) {
            result = logins.first().isLogin();
        }
        return result;
    }
}
