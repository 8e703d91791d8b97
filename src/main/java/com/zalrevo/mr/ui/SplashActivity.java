/*
 * Launch screen that fetches the global configuration and copies it into GlobalParam's static
 * fields. After at least one second on screen it opens MainActivity when logged in, otherwise
 * LoginActivity. Success and failure both go through jumpToNextStep, so startup continues even
 * when the request fails. On failure the error message is shown as a toast.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.constant.GlobalParam;
import com.zalrevo.mr.dao.DaoUtil;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.GlobalBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.utils.DelayUtil;
import com.zalrevo.mr.utils.MessageUtils;

/**
 * 应用启动Activity
 */
public class SplashActivity extends BaseNetActivity {

    /**
     * Time the splash started waiting, set in initView and read by jumpToNextStep.
     */
    private long startTick = 0;
    // 最少停留1秒
    private long waitTime = 1 * 1000;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusTextMode(false);
        // Recorded just before the request, so time spent on the network counts toward the
        // one-second minimum.
        startTick = System.currentTimeMillis();
        // 获取全局配置
        get(URL.GET_GLOBAL, new String[]{}, 0, GlobalBean.class);
    }

    @Override
    public void onSuccess(Object o, int requestCode) {
        GlobalBean.ResultBean resultBean = ((GlobalBean) o).getResult();
        GlobalParam.avatar_path = resultBean.getAvatar_path();
        GlobalParam.bucket = resultBean.getBucket();
        GlobalParam.endpoint = resultBean.getEndpoint();
        GlobalParam.high_score_for_medal = resultBean.getHigh_score_for_medal();
        GlobalParam.low_score_for_medal = resultBean.getLow_score_for_medal();
        GlobalParam.translate_api = resultBean.getTranslate_api();
        // The tips are only overwritten when the server sends non-empty text; otherwise
        // GlobalParam keeps its previous value.
        if (!TextUtils.isEmpty(resultBean.getNot_joined_org_tips())) {
            GlobalParam.not_joined_org_tips = resultBean.getNot_joined_org_tips();
        }
        jumpToNextStep();
    }

    @Override
    public void onFail(ErrorBean errorBean, int requestCode, int errorNo) {
        MessageUtils.showToast(errorBean.getMessage());
        jumpToNextStep();
    }

    private void jumpToNextStep() {
        // 设置延迟的时间
        int stayTick = 0;
        // Example: a response after 300 ms gives stayTick = 1000 − 300 = 700 ms. A response after
        // 1000 ms or more leaves stayTick at 0.
        if ((System.currentTimeMillis() - startTick) < waitTime) {
            stayTick = (int) (waitTime - System.currentTimeMillis() + startTick);
        }

        DelayUtil.delayDo(stayTick, new DelayUtil.OnActionListener() {
            @Override
            public void start() {

            }

            @Override
            public void end() {
                // Login state is checked when the delay ends, not when the response arrives.
                if (DaoUtil.isLogin()) {
                    startActivityFinish(MainActivity.class);
                } else {
                    startActivityFinish(LoginActivity.class);
                }
            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_splash;
    }
}
