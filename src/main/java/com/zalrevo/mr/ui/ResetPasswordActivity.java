/*
 * Handles the last step of a password reset. The phone number and verification code arrive through
 * the intent, and the user types a new password twice. A PUT to the forget-password endpoint then
 * sends the number, code and password. The reset button is enabled only when both password fields
 * have at least six characters. On success it saves a login record holding only the username,
 * posts an EventBus event carrying LoginActivity's class name, shows the server message and
 * closes.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.dao.DaoUtil;
import com.zalrevo.mr.dao.model.LoginModel;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.http.Bean.BaseBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.utils.AccountValidatorUtils;
import com.zalrevo.mr.utils.MessageUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ResetPasswordActivity extends BaseNetActivity {
    /**
     * Request id handed to put and compared in onSuccess.
     */
    private static final int MODIFY_PASSWORD = 0x333;

    @BindView(R.id.input_password)
    EditText inputPassword;
    @BindView(R.id.input_confirm_password)
    EditText inputConfirmPassword;
    @BindView(R.id.switch_password)
    CheckBox switchPassword;
    @BindView(R.id.switch_confirm_password)
    CheckBox switchConfirmPassword;
    @BindView(R.id.click_reset)
    CardView clickReset;

    private String mobileString,codeString;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Index 0 is the phone number and index 1 the verification code. Neither can be edited on
        // this screen, so a bad value only shows up as a toast when reset is tapped.
        mobileString = getIntentData(0, String.class);
        codeString = getIntentData(1, String.class);
        // Runs after the fields are read so the button starts in the state that matches the empty
        // inputs.
        setButtonStatus();
    }

    @Override
    protected void initListener() {
        switchPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if(b){
                    inputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    inputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        switchConfirmPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if(b){
                    inputConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    inputConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        // afterTextChanged re-evaluates the button on every edit of either field; the other two
        // callbacks are left empty.
        inputPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setButtonStatus();
            }
        });
        inputConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setButtonStatus();
            }
        });

    }

    /**
     * 根据输入框的长度 设置按钮是否可以点击
     */
    private void setButtonStatus(){
        // Greater than 5 means at least six characters in each field. For example, "abc123" with
        // "abc12" keeps the button inactive because the second has only five characters.
        if(inputPassword.getText().toString().length()>5 && inputConfirmPassword.getText().toString().length()>5){
            clickReset.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            clickReset.setClickable(true);
        }else {
            clickReset.setCardBackgroundColor(getResources().getColor(R.color.inactive_bt_color));
            clickReset.setClickable(false);
        }
    }


    /**
     * 修改密码
     */
    private void modifyPassword() {
        String passwordString = inputPassword.getText().toString();
        String confirmPwdString = inputConfirmPassword.getText().toString();
        // Mobile and code are validated even though they came in through the intent, so a missing
        // or malformed extra stops the request here.
        if (TextUtils.isEmpty(mobileString)) {
            MessageUtils.showToast("请输入手机号！");
            return;
        }
        if (!AccountValidatorUtils.isMobile(mobileString)) {
            MessageUtils.showToast("请输入正确的手机号！");
            return;
        }
        if (TextUtils.isEmpty(codeString)) {
            MessageUtils.showToast("请输入验证码！");
            return;
        }
        // With the six-character gate on the button this mostly covers the empty case. The
        // equality check below is the only one that compares the two fields.
        if (TextUtils.isEmpty(passwordString)){
            MessageUtils.showToast("请输入密码！");
            return;
        }
        if (!passwordString.equals(confirmPwdString)){
            MessageUtils.showToast("两次输入的密码不一致！");
            return;
        }

        // Only the new password is sent, not the confirmation. domain, type and hash are fixed
        // values that go with every reset.
        showLoading("重置密码中,请稍后...");
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobileString);
        params.put("password", passwordString);
        params.put("verification", codeString);
        params.put("domain", 0 );
        params.put("type", "mobile");
        params.put("hash", true);
        put(URL.FORGET_PASSWORD, MODIFY_PASSWORD, params, BaseBean.class);

    }

    @Override
    public void onSuccess(Object info, int id) {
        // The cast runs before the id check, so any reply that reaches this method must be a
        // BaseBean.
        BaseBean baseBean = (BaseBean) info;
        if (id == MODIFY_PASSWORD) {
            LoginModel model = new LoginModel();
            model.setUsername(mobileString);
            // Unlike registration, no token or uid is stored, only the phone number with an empty
            // password, and the flag passed is false.
            model.setPassword("");
            DaoUtil.saveLoginData(model, false);
            // Posted on the default bus with LoginActivity's class name as its payload, before the
            // toast and finish.
            EventBus.getDefault().post(new BaseEvent(LoginActivity.class.getName()));
            MessageUtils.showToast(this, baseBean.getMessage());
            finish();
        }
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_reset_password;
    }

    /**
     * Only the reset card is bound here, so the switch has a single case.
     */
    @OnClick(R.id.click_reset)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_reset:
                modifyPassword();
                break;
        }
    }
}
