/*
 * Signs a user in with a phone identifier and a password, then moves on to the main screen.
 * initView fills the phone field from the stored login record. The login button runs login, which
 * checks both fields and posts the request tagged ACCOUNT_LOGIN. When that request succeeds,
 * onSuccess stores the returned token and uid and then opens MainActivity. username and password
 * are held in fields between the post and its response so onSuccess can save the name that was
 * actually sent. A checkbox switches the password field between hidden and visible text.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.dao.DaoUtil;
import com.zalrevo.mr.dao.model.LoginModel;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.LoginBean;
import com.zalrevo.mr.http.HttpUtils;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.Monitor;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseNetActivity {


    @BindView(R.id.input_phone)
    TextInputEditText inputPhone;
    @BindView(R.id.input_password)
    TextInputEditText inputPassword;
    @BindView(R.id.click_register)
    AppCompatTextView clickRegister;
    @BindView(R.id.click_forget_password)
    AppCompatTextView clickForgetPassword;
    @BindView(R.id.click_login)
    CardView clickLogin;
    @BindView(R.id.switch_password)
    CheckBox switchPassword;
    private String username;
    private String password;

    /**
     * Tag sent with the login post and matched in onSuccess and onFail, so responses to any other
     * request made through the base class are ignored here.
     */
    private static final int ACCOUNT_LOGIN = 963;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusTextMode(false);
        fetchViewData();
    }

    /**
     * Prefills only the phone field from the saved login record; when no record exists the field
     * is left as it is.
     */
    private void fetchViewData() {
        LoginModel loginData = DaoUtil.getLoginData();
        if (loginData != null) {
            inputPhone.setText(loginData.getUsername());
        }
    }

    public void login() {
        // Read into fields rather than locals because onSuccess writes this same username into the
        // login record once the response arrives.
        username = inputPhone.getText().toString();
        password = inputPassword.getText().toString();

        // The username is checked first, so with both fields empty only the username toast shows
        // and no request is sent.
        if (TextUtils.isEmpty(username)) {
            MessageUtils.showToast("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            MessageUtils.showToast("请输入密码");
            return;
        }

        // The request body carries the typed identifier and password plus fixed domain and type
        // values; the reply is parsed as LoginBean.
        Map<String, Object> param = new HashMap<>();
        param.put("identifier", username);
        param.put("password", password);
        param.put("domain", 0);
        param.put("type", "mobile");

        showLoading("登陆中，请稍后...");
        post(URL.LOGIN, ACCOUNT_LOGIN, param, LoginBean.class);

    }

    @Override
    protected void initListener() {

        switchPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    //如果选中，显示密码
                    inputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //否则隐藏密码
                    inputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the caret back at the end of the password after the display mode changes,
                // so typing continues after the last character.
                inputPassword.setSelection(inputPassword.getText().length());
            }
        });
    }

    @Override
    public void onEventMessage(BaseEvent event) {
        // Any event reloads the phone number from storage, so a login record saved while this
        // screen is open shows up in the field.
        fetchViewData();
    }

    @OnClick({R.id.click_register, R.id.click_forget_password, R.id.click_login})
    public void onViewClicked(View view) {
        // Ids other than the three listed fall through with no action.
        switch (view.getId()) {
            case R.id.click_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.click_forget_password:
                startActivity(ForgetActivity.class);
                break;
            case R.id.click_login:
                login();
                break;
        }
    }

    @Override
    public void onSuccess(Object response, int tag) {
        if (tag == ACCOUNT_LOGIN) {
            LoginBean loginBean = (LoginBean) response;
            LoginModel loginModel = new LoginModel();
            loginModel.setUsername(username);
            // the token logs in from now on: the password is not kept on the device
            loginModel.setPassword("");
            loginModel.setToken(loginBean.getResult().getToken());
            loginModel.setUid(loginBean.getResult().getUid());
            // The record must be saved before the next two calls, which read uid and username back
            // through DaoUtil.getLoginData rather than from loginModel; saving later would make
            // them read whatever was stored before.
            DaoUtil.saveLoginData(loginModel, true);
            JPushInterface.setAlias(this, 0, DaoUtil.getLoginData().getUid());
            Monitor.getInstance().init(DaoUtil.getLoginData().getUid(), DaoUtil.getLoginData().getUsername());
            // The new token is also copied into the static HttpUtils.token field.
            HttpUtils.token = loginBean.getResult().getToken();
            startActivityFinish(MainActivity.class);
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int tag, int responseCode) {
        if (tag == ACCOUNT_LOGIN) {
            // Only the server's message is shown; both fields keep their contents so the user can
            // try again.
            MessageUtils.showToast(errorBean.getMessage());
        }
    }

}
