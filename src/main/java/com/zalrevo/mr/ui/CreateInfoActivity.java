/*
 * Collects the values for name, en_name, sex and birthday through dialogs opened from clickable
 * rows, then sends them with patch to URL.EDIT_INFO. Each row opens an InputDialog, a SelectDialog
 * or a date picker, and its callback writes the chosen value into a TextView. Those TextViews are
 * the only place the values are held until update reads them back. update validates the values in
 * a fixed order, builds the request map and tags the request type 0. onSuccess for that tag
 * notifies MineFragment and closes the screen after a short delay.
 */
package com.zalrevo.mr.ui;

import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.dialog.InputDialog;
import com.zalrevo.mr.dialog.SelectDialog;
import com.zalrevo.mr.event.MineEvent;
import com.zalrevo.mr.http.Bean.BaseBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.fragment.MineFragment;
import com.zalrevo.mr.utils.LogUtil;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.MyActivityManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CreateInfoActivity extends BaseNetActivity implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.birth_day)
    TextView birthDay;
    private SelectDialog selectDialog;
    /**
     * Options shown by the sex dialog. Its click handler does not read this list but writes
     * literal strings by position, so reordering the entries here would make the shown option
     * differ from the value saved.
     */
    private List<String> selects = new ArrayList<>();
    private InputDialog inputDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        selects.add("女");
        selects.add("男");
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_create_info;
    }

    /**
     * Reads the four TextViews in the order nickName, name, sex, birthDay. At the first empty one
     * it marks an error on that view, shows a toast and returns without sending.
     */
    public void update() {
        String name1 = name.getText().toString();
        String nickName1 = nickName.getText().toString();
        String sex1 = sex.getText().toString();
        String birthDay1 = birthDay.getText().toString();
        if (TextUtils.isEmpty(nickName1)) {
            nickName.setError("请输入英文名");
            MessageUtils.showToast("请输入英文名");
            return;
        }
        if (TextUtils.isEmpty(name1)) {
            name.setError("请输入中文名");
            MessageUtils.showToast("请输入中文名");
            return;
        }
        if (TextUtils.isEmpty(sex1)) {
            sex.setError("请选择性别");
            MessageUtils.showToast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(birthDay1)) {
            birthDay.setError("请选择出生日期");
            MessageUtils.showToast("请选择出生日期");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name1);
        map.put("en_name", nickName1);
        // Only the exact second option string maps to sex 1; anything else, including the first
        // option, is sent as 0.
        if (sex1.equals("男")) {
            map.put("sex", 1);
        } else {
            map.put("sex", 0);
        }
        // birthday is sent as onDateSet formatted it, year-MM-dd.
        map.put("birthday", birthDay1);
        showLoading("修改资料中,请稍后.");
        patch(URL.EDIT_INFO, 0, map, BaseBean.class);
    }

    /**
     * Type 0 is the tag update gives its request, and other types are ignored. The MineEvent post
     * and finish run 500 ms later through a Handler bound to the calling thread's Looper.
     */
    @Override
    public void onSuccess(Object data, int type) {
        switch (type) {
            case 0:
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MineEvent(MineFragment.class.getName(),1));
                        CreateInfoActivity.this.finish();
                    }
                },500);
                break;
        }
    }

    @OnClick({R.id.click_nick_name, R.id.click_name, R.id.click_sex, R.id.click_birth_day, R.id.click_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_nick_name:
                // The current text becomes the dialog's starting value, and only this field passes
                // the ASCII letters A–Z and a–z as an extra argument.
                inputDialog = new InputDialog(this, "英文名", nickName.getText().toString(), new InputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String content) {
                        nickName.setText(content);
                    }
                },"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");
                inputDialog.show();
                VdsAgent.showDialog(inputDialog);
                // Clears any error mark left by a failed save as soon as the dialog opens, whether
                // or not a value is then confirmed.
                nickName.setError(null);
                break;
            case R.id.click_name:
                inputDialog = new InputDialog(this, "中文名", name.getText().toString(), new InputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String content) {
                        name.setText(content);
                    }
                });
                inputDialog.show();
                VdsAgent.showDialog(inputDialog);
                name.setError(null);
                break;
            case R.id.click_sex:
                selectDialog = new SelectDialog(this, selects, new AdapterView.OnItemClickListener() {
                    @Override
                    @Instrumented
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        VdsAgent.onItemClick(this, parent, view, position, id);
                        // Position 1 picks the second option; any other position falls back to the
                        // first.
                        if (position == 1) {
                            sex.setText("男");
                        } else {
                            sex.setText("女");
                        }
                    }
                });
                selectDialog.show();
                VdsAgent.showDialog(selectDialog);
                sex.setError(null);
                break;
            case R.id.click_birth_day:
                // The picker opens on the device's current date, not on any birthday already
                // chosen.
                Calendar date = Calendar.getInstance();
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                        date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                FragmentManager fragmentManager = getFragmentManager();
                datePickerDialog.show(fragmentManager, "Datepickerdialog");
                VdsAgent.showDialogFragment(datePickerDialog, fragmentManager, "Datepickerdialog");
                birthDay.setError(null);
                break;
            case R.id.click_save:
                update();
                break;
        }
    }

    /**
     * When the back key is released, asks MyActivityManager to finish activities, passing this
     * class's name, then runs the normal back handling. super.onKeyUp still runs afterward for
     * every key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyActivityManager.getInstance().finishAllActivity(CreateInfoActivity.class.getName());
            onBackPressed();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the + 1, and the month and day are each zero-padded to
        // two digits. For example, month 0 and day 5 give year + "-01-05".
        String bir = year + "-" + new DecimalFormat("00").format(monthOfYear + 1) + "-" + new DecimalFormat("00").format(dayOfMonth);
        LogUtil.e("LOG", bir);
        birthDay.setText(bir);
    }
}
