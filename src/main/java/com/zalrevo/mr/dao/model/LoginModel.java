/*
 * Realm-persisted record of one user's credentials, token, uid and a logged-in flag, identified by
 * a string primary key.
 */
package com.zalrevo.mr.dao.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 保存用户登录相关信息
 */

public class LoginModel extends RealmObject {

    // 本地数据库唯一ID
    @PrimaryKey
    private String id;

    // 是否处于登录状态
    private boolean isLogin;

    // 用户登录相关的信息
    private String username;
    private String password;
    private String token;
    private String uid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Realm maps the field isLogin; this getter shares its name.
     */
    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Never returns null: an unset uid reads as "".
     */
    public String getUid() {
        return (this.uid == null ? "" : this.uid);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
