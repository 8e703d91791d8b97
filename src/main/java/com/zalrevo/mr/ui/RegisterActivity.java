/*
 * Drives the phone-number registration screen. Four text fields gate a register button. A get-code
 * button asks for an SMS verification code and then locks itself behind a 60-second countdown. The
 * register button posts the phone number, code and password. Both requests go through the base
 * class's get and post helpers with a request id, and the replies return through onSuccess and
 * onFail, which switch on that id. A successful registration stores the returned token and uid as
 * the login record, sets the push alias to that uid, sets the HTTP token and closes the screen.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.dao.DaoUtil;
import com.zalrevo.mr.dao.model.LoginModel;
import com.zalrevo.mr.http.Bean.BaseBean;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.RegisterBean;
import com.zalrevo.mr.http.HttpUtils;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.views.MyCountTextWatcher;
import com.zalrevo.mr.utils.AccountValidatorUtils;
import com.zalrevo.mr.utils.MessageUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc  注册界面
 */
public class RegisterActivity extends BaseNetActivity {

    /**
     * Request ids passed to get and post and handed back to onSuccess, so it can tell a
     * registration reply from a code reply. They only need to differ from each other.
     */
    private static final int REGISTER = 0x242;
    private static final int GET_CODE = 0x32d;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.input_code)
    EditText inputCode;
    @BindView(R.id.input_password)
    EditText inputPassword;
    @BindView(R.id.input_confirm_password)
    EditText inputConfirmPassword;
    @BindView(R.id.click_get_code)
    TextView clickGetCode;
    @BindView(R.id.switch_password)
    CheckBox switchPassword;
    @BindView(R.id.switch_confirm_password)
    CheckBox switchConfirmPassword;
    @BindView(R.id.click_register)
    CardView clickRegister;

    /**
     * Last values read from the inputs. onSuccess stores phoneString as the username, so it holds
     * whatever getCode or register wrote most recently.
     */
    private String phoneString, codeString, passwordString, confirmPasswordString;


    @Override
    protected void initView(Bundle savedInstanceState) {
        //按钮初始化状态
        setButtonStatus();

        // countDownStartTime starts at 0, so on a first visit the difference is huge and no
        // countdown runs. If a code was requested 20 s before this screen opened, 60000 - 20000 =
        // 40000 ms are left and the button resumes locked at about 40S.
        if(System.currentTimeMillis()-countDownStartTime < 60000){
            startGetCodeCountDown(60000-(System.currentTimeMillis()-countDownStartTime));
        }
    }

    /**
     * 根据输入框的长度 设置按钮是否可以点击
     */
    private void setButtonStatus(){
        // Only emptiness is checked here. Phone format and password match are checked in
        // register() when the card is tapped.
        if(inputPhone.getText().toString().length()>0 && inputCode.getText().toString().length()>0
                && inputPassword.getText().toString().length()>0 && inputConfirmPassword.getText().toString().length()>0){
            clickRegister.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            clickRegister.setClickable(true);
        }else {
            clickRegister.setCardBackgroundColor(getResources().getColor(R.color.inactive_bt_color));
            clickRegister.setClickable(false);
        }
    }
    @Override
    protected void initListener() {
        // Checked shows the password as plain text and unchecked masks it. The confirm field below
        // has its own independent switch.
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

        // Each of the four fields re-evaluates the whole button when its watcher fires, so the
        // button state reflects all four fields, not just the one being edited.
        inputPhone.addTextChangedListener(new MyCountTextWatcher(new MyCountTextWatcher.OnTextListener() {
            @Override
            public void onEditCount(int count) {
                setButtonStatus();
            }
        }));
        inputCode.addTextChangedListener(new MyCountTextWatcher(new MyCountTextWatcher.OnTextListener() {
            @Override
            public void onEditCount(int count) {
                setButtonStatus();
            }
        }));
        inputPassword.addTextChangedListener(new MyCountTextWatcher(new MyCountTextWatcher.OnTextListener() {
            @Override
            public void onEditCount(int count) {
                setButtonStatus();
            }
        }));
        inputConfirmPassword.addTextChangedListener(new MyCountTextWatcher(new MyCountTextWatcher.OnTextListener() {
            @Override
            public void onEditCount(int count) {
                setButtonStatus();
            }
        }));
    }

    /**
     * 发送验证码
     */
    private void getCode(){
        phoneString = inputPhone.getText().toString();
        if (TextUtils.isEmpty(phoneString)) {
            MessageUtils.showToast("请输入手机号");
            return;
        }
        if (!AccountValidatorUtils.isMobile(phoneString)) {
            MessageUtils.showToast("请输入正确的手机号");
            return;
        }

        // The countdown starts before the request is sent and onFail does not stop it, so the
        // button stays locked for the full minute whatever the server answers.
        showLoading("获取验证码中,请稍后...");
        // Recorded in the static field so a recreated screen can resume the remaining time in
        // initView.
        countDownStartTime = System.currentTimeMillis();
        startGetCodeCountDown(60000);
        Map<String,String> params = new HashMap<>();
        params.put("mobile",phoneString);
        get(URL.GET_CODE,GET_CODE,params,BaseBean.class);
    }


    /**
     * 注册
     */
    private void register(){
        phoneString = inputPhone.getText().toString();
        codeString = inputCode.getText().toString();
        passwordString = inputPassword.getText().toString();
        confirmPasswordString = inputConfirmPassword.getText().toString();
        // Checks run in field order and stop at the first failure, so one tap shows at most one
        // toast.
        if (TextUtils.isEmpty(phoneString)) {
            MessageUtils.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(codeString)) {
            MessageUtils.showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(passwordString)) {
            MessageUtils.showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPasswordString)) {
            MessageUtils.showToast("请确认密码");
            return;
        }
        // The confirmation is compared only here and is never sent; the server receives just the
        // password.
        if (!passwordString.equals(confirmPasswordString)) {
            MessageUtils.showToast("两次输入的密码不一致");
            return;
        }
        showLoading("注册中,请稍后...");
        Map<String,Object> params = new HashMap<>();
        params.put("mobile",phoneString);
        params.put("verification",codeString);
        params.put("password",passwordString);

        post(URL.REGISTER,REGISTER,params,RegisterBean.class);
    }

    @Override
    public void onSuccess(Object info, int id) {
        super.onSuccess(info, id);
        switch (id) {
            case REGISTER:
                RegisterBean bean = (RegisterBean) info;
                LoginModel loginModel = new LoginModel();
                loginModel.setUsername(phoneString);
                // the token logs in from now on: the password is not kept on the device
                loginModel.setPassword("");
                // The push alias below reads the uid back from the saved login record rather than
                // from bean, so saveLoginData must run first.
                loginModel.setToken(bean.getResult().getToken());
                loginModel.setUid(bean.getResult().getUid());
                DaoUtil.saveLoginData(loginModel, true);
                JPushInterface.setAlias( this, 0, DaoUtil.getLoginData().getUid());
                // Set after saving so later requests made through HttpUtils carry the new
                // account's token.
                HttpUtils.token = bean.getResult().getToken();
                finish();
                break;
            // This reply only shows the server's message; the countdown is already running from
            // getCode.
            case GET_CODE:
                BaseBean baseBean = (BaseBean) info;
                MessageUtils.showToast(this,baseBean.getMessage());
                break;

        }

    }

    @Override
    public void onFail(ErrorBean errorBean, int id, int statusCode) {
        // Shared by both request ids, so a failed code request and a failed registration look the
        // same to the user.
        MessageUtils.showToast(this,errorBean.getMessage());
    }

    /**
     * Static, so every instance of this activity in the process shares it; 0 means no code has
     * been requested yet.
     */
    private static long countDownStartTime;//倒计时开始时间

    /**
     * 发送短信按任务倒计时
     */
    private void startGetCodeCountDown(long millisInFuture) {
        // A disabled view delivers no clicks, which is what blocks a second code request while the
        // timer runs.
        clickGetCode.setEnabled(false);
        new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast binds to millisUntilFinished before the division; at most 60000 ms fits
                // an int, e.g. 59000 shows 59S.
                clickGetCode.setText((int) millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                // Replaces the last seconds value written by onTick with the original label from
                // the string resource.
                clickGetCode.setText(getString(R.string.register_get_code_activity));
                clickGetCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_register;
    }

    /**
     * One handler serves all four tappable views wired by the binding class; the two term links
     * only open their pages.
     */
    @OnClick({R.id.click_get_code, R.id.click_register,R.id.click_user_term,R.id.click_private_term})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_get_code:
                getCode();
                break;
            case R.id.click_register:
                register();
                break;
            case R.id.click_user_term:
                startActivity(UseTermActivity.class);
                break;
            case R.id.click_private_term:
                startActivity(PrivateTermActivity.class);
                break;
        }
    }

}
