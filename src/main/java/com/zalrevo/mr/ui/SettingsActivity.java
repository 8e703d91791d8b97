/*
 * Settings screen that shows the app version and the image cache size, and sends taps on five rows
 * to one handler. The clear row empties the disk and memory caches through GlideCatchUtil, then
 * re-reads the size. The exit row asks for confirmation. It then deletes the push alias, marks the
 * user logged out, opens LoginActivity and finishes the tracked activities.
 */
package com.zalrevo.mr.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.TPApplication;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.constant.Version;
import com.zalrevo.mr.dao.DaoUtil;
import com.zalrevo.mr.glide.GlideCatchUtil;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.MyActivityManager;

// 系统设置
public class SettingsActivity extends BaseNetActivity {
    @BindView(R.id.display_cache)
    TextView displayCache;
    @BindView(R.id.display_version)
    TextView displayVersion;

    @Override
    protected void initView(Bundle savedInstanceState) {
        displayVersion.setText("当前版本 V" + Version.appVersion);
        // The size text is read once here and read again after a clear, so it can lag behind cache
        // growth while the screen is open.
        displayCache.setText(GlideCatchUtil.getInstance().getCacheSize());
    }

    @OnClick({R.id.click_push_message, R.id.click_clear, R.id.click_feedback,
            R.id.click_about, R.id.click_exit})
    public void onViewClicked(View view) {
        // Each case closes its block and then breaks, so no row falls through into the next one.
        switch (view.getId()) {
            case R.id.click_push_message: {
                startActivity(PushMessageActivity.class);
            }
            break;
            case R.id.click_clear: {
                // The success toast is shown before the clearing calls run, not after they finish.
                MessageUtils.showDiyToast("清除成功", R.drawable.shape_evaluate_success_bg
                        , Color.parseColor("#FFFFFF"), Gravity.CENTER);
                GlideCatchUtil.getInstance().cleanCatchDisk();
                GlideCatchUtil.getInstance().clearCacheDiskSelf();
                GlideCatchUtil.getInstance().clearCacheMemory();
                // Re-reads the size so the label reflects the cleared caches.
                displayCache.setText(GlideCatchUtil.getInstance().getCacheSize());
            }
            break;
            case R.id.click_feedback: {
                startActivity(FeedbackActivity.class);
            }
            break;
            case R.id.click_about: {
                startActivity(AboutActivity.class);
            }
            break;
            case R.id.click_exit: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("退出登录");
                builder.setMessage("确定要退出登录吗？");
                // The null listener means this button only dismisses the dialog and keeps the
                // session.
                builder.setNegativeButton("保持登录", null);
                builder.setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the click to VdsAgent before any logout step runs.
                        VdsAgent.onClick(this, dialog, which);
                        JPushInterface.deleteAlias(TPApplication.context, 0);
                        DaoUtil.setLogin(false);
                        // LoginActivity is started before the other screens are closed; its class
                        // name is the argument to finishAllActivity.
                        startActivity(LoginActivity.class);
                        MyActivityManager.getInstance().finishAllActivity(LoginActivity.class.getName());
                    }
                });
                builder.show();
            }
            break;
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_settings;
    }
}
