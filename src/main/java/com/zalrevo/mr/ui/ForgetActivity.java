/*
 * Forgotten-password step that checks a phone number, requests a verification code, and then hands
 * the number and the entered code to ResetPasswordActivity. The next card is enabled only while
 * both inputs hold text. Requesting a code stores its start time in a static field and runs a
 * 60-second countdown on the get-code label. Because the field is static, a recreated screen
 * within that minute resumes the countdown for the time left instead of enabling the label again.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.http.Bean.BaseBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.utils.AccountValidatorUtils;
import com.zalrevo.mr.utils.MessageUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetActivity extends BaseNetActivity {

    /**
     * Request id passed to get and matched again in onSuccess.
     */
    private static final int GET_CODE = 813;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.input_code)
    EditText inputCode;
    @BindView(R.id.click_get_code)
    TextView clickGetCode;
    @BindView(R.id.click_next)
    CardView clickNext;
    private String mobileString,codeString;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setButtonStatus();
        // Example: a code requested 20000 ms ago resumes with 40000 ms left. Before any request
        // the start time is 0, so the difference is far beyond a minute and no countdown runs.
        if (System.currentTimeMillis() - countDownStartTime < 60000) {// 恢复未结束的倒计时
            startGetCodeCountDown(60000 - System.currentTimeMillis() + countDownStartTime);
        }
    }

    @Override
    protected void initListener() {
        inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonStatus();
            }
        });
        inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonStatus();
            }
        });
    }

    private void setButtonStatus(){
        if (inputPhone.getText().toString().length()>0&& inputCode.getText().toString().length()>0){
            clickNext.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
            clickNext.setClickable(true);
        }else {
            clickNext.setCardBackgroundColor(getResources().getColor(R.color.inactive_bt_color));
            clickNext.setClickable(false);
        }
    }

    /**
     * Empty and malformed numbers stop here with a toast, before any loading dialog, countdown or
     * request.
     */
    private void getCode() {
        mobileString = inputPhone.getText().toString();
        if (TextUtils.isEmpty(mobileString)) {
            MessageUtils.showToast("请输入手机号！");
            return;
        } else if (!AccountValidatorUtils.isMobile(mobileString)) {
            MessageUtils.showToast("请输入正确的手机号！");
            return;
        }
        showLoading("获取验证码中,请稍后...");
        // The start time and countdown are set before the request goes out, so the label stays
        // disabled for the full minute whatever the reply.
        countDownStartTime = System.currentTimeMillis();
        startGetCodeCountDown(60000);

        Map<String,String> map = new HashMap<>();
        map.put("mobile", mobileString);
        get(URL.GET_CODE, GET_CODE,map,BaseBean.class);
    }

    /**
     * Repeats the phone checks and adds an empty-code check; the code itself is not verified here
     * but passed on together with the number.
     */
    private void next() {
        mobileString = inputPhone.getText().toString();
        codeString = inputCode.getText().toString();

        if (TextUtils.isEmpty(mobileString)){
            MessageUtils.showToast("请输入手机号！");
            return;
        }else if (!AccountValidatorUtils.isMobile(mobileString)){
            MessageUtils.showToast("请输入正确的手机号！");
            return;
        }else if (TextUtils.isEmpty(codeString)){
            MessageUtils.showToast("请输入验证码！");
            return;
        }
        startActivity(ResetPasswordActivity.class, mobileString, codeString);
        // Closing this screen means going back from the reset screen skips it.
        finish();
    }

    private static long countDownStartTime;
    /**
     * The label is disabled for the whole run and enabled again only in onFinish.
     */
    private void startGetCodeCountDown(long times) {
        clickGetCode.setEnabled(false);
        new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast binds to millisUntilFinished before the division, so 59500 ms becomes
                // 59500 / 1000 = 59 and the label shows '59S'.
                clickGetCode.setText(((int) millisUntilFinished / 1000) + "S");
            }

            @Override
            public void onFinish() {
                clickGetCode.setText(getString(R.string.register_get_code_activity));
                clickGetCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onSuccess(Object response, int method) {
        // The response is cast before the id check, so every successful reply reaching here must
        // be a BaseBean.
        BaseBean baseBean = (BaseBean) response;
        if (method == GET_CODE){
            MessageUtils.showToast(this, baseBean.getMessage());
        }
    }

    @OnClick({R.id.click_get_code, R.id.click_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_get_code:
                getCode();
                break;
            case R.id.click_next:
                next();
                break;
        }
    }

}
