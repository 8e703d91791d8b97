/*
 * Lets the user view and edit their profile: Chinese name, English name, sex and birthday. A GET
 * (request type 0) fills the four text views and keeps the response in infoBean as the baseline.
 * Taps open an input, select or date dialog, and each writes its choice back into a text view
 * only. Saving runs update(), which sends in a PATCH (type 1) only the fields that differ from
 * infoBean. When the PATCH succeeds, the screen waits 500 ms, notifies MineFragment over EventBus,
 * reloads and closes.
 */
package com.zalrevo.mr.ui;

import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.zalrevo.mr.http.Bean.InfoBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.fragment.MineFragment;
import com.zalrevo.mr.utils.LogUtil;
import com.zalrevo.mr.utils.MessageUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PersonalActivity extends BaseNetActivity implements
        DatePickerDialog.OnDateSetListener {


    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.birth_day)
    TextView birthDay;
    private SelectDialog selectDialog;
    private InputDialog inputDialog;
    /**
     * Choices for the sex dialog. Their order matches the position check in onViewClicked (1 is 男,
     * anything else 女), so 未知 cannot be picked.
     */
    private List<String> selects = new ArrayList<>();
    private InfoBean infoBean;
    /**
     * Indexed by the server's sex value: 0 is 女, 1 is 男, 2 is 未知. A value outside 0..2 throws in
     * onSuccess().
     */
    private String sexConstant[] = new String[]{"女", "男", "未知"};

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        selects.add("女");
        selects.add("男");
        refresh();
    }

    private void refresh() {
        showLoading("用户资料加载中,请稍后.");
        get(URL.EDIT_INFO, 0, InfoBean.class);
    }

    /**
     * Sends one field at once with no validation or comparison. It uses the same request code 1,
     * so its success path matches update().
     */
    public void update(String key, Object value) {
        showLoading("修改资料中,请稍后.");
        Map map = new HashMap();
        map.put(key, value);
        patch(URL.EDIT_INFO, 1, map, BaseBean.class);


    }

    /**
     * Validates the form, then compares each field with infoBean. Before the profile load has
     * finished there is nothing to compare with, and nothing is sent.
     */
    public void update() {
        if (infoBean == null) {
            return;
        }
        String name = this.name.getText().toString();
        String nickName = this.nickName.getText().toString();
        String sex = this.sex.getText().toString();
        String birthday = birthDay.getText().toString();

        // The English name is checked before the Chinese name, so when both are empty only the
        // English-name error shows.
        if (TextUtils.isEmpty(nickName)) {
            this.nickName.setError("请输入英文名");
            MessageUtils.showToast("请输入英文名");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            this.name.setError("请输入中文名");
            MessageUtils.showToast("请输入中文名");
            return;
        }

        // Keys are the server's field names. Only changed values go in.
        Map map = new HashMap();

        if (!name.equals(infoBean.getResult().getName())) {
            map.put("name", name);
        }
        if (!nickName.equals(infoBean.getResult().getEn_name())) {
            map.put("en_name", nickName);

        }
        // The shown text is compared with the label for the stored value. A stored 2 shows as 未知,
        // and left alone it sends nothing. Picking 男 sends 1, and picking 女 sends 0.
        if (!sex.equals(sexConstant[infoBean.getResult().getSex()])) {
            if (sex.equals("男")) {
                map.put("sex", 1);
            } else {
                map.put("sex", 0);
            }
        }
        if (!birthday.equals(infoBean.getResult().getBirthday())) {
            map.put("birthday", birthday);

        }
        if (map.size() > 0) {
            showLoading("修改资料中,请稍后.");
            patch(URL.EDIT_INFO, 1, map, BaseBean.class);
        } else {
            // With no changes the screen closes without a request.
            onBackPressed();
        }

    }

    @Override
    public void onSuccess(Object bean, int type) {
        if (type == 0) {
            infoBean = (InfoBean) bean;
            name.setText(infoBean.getResult().getName());
            nickName.setText(infoBean.getResult().getEn_name());
            // Shown by the same labels that update() compares with, so 2 shows as 未知.
            sex.setText(sexConstant[infoBean.getResult().getSex()]);
            birthDay.setText(infoBean.getResult().getBirthday());
        } else if (type == 1) {
            // Runs 500 ms later on the thread that created this Handler. It tells MineFragment,
            // through a MineEvent with value 1, that the profile changed, then reloads and leaves.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new MineEvent(MineFragment.class.getName(), 1));
                    refresh();
                    onBackPressed();
                }
            }, 500);

        }
    }

    @OnClick({R.id.name, R.id.click_name, R.id.nick_name, R.id.click_nick_name, R.id.sex, R.id.click_sex, R.id.birth_day, R.id.click_birth_day, R.id.click_save})
    public void onViewClicked(View view) {
        Calendar calendar;
        switch (view.getId()) {
            case R.id.name:
            case R.id.click_name:
                // Confirming only updates the text view, and nothing is sent until save.
                inputDialog = new InputDialog(this, "中文名", name.getText().toString(), new InputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        name.setText(text);
                    }
                });
                inputDialog.show();
                VdsAgent.showDialog(inputDialog);
                // Clears any error that update() set on this field.
                name.setError(null);
                break;
            case R.id.nick_name:
            case R.id.click_nick_name:
                inputDialog = new InputDialog(this, "英文名", nickName.getText().toString(), new InputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        nickName.setText(text);
                    }
                }, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");
                inputDialog.show();
                VdsAgent.showDialog(inputDialog);
                nickName.setError(null);
                break;
            case R.id.sex:
            case R.id.click_sex:
                selectDialog = new SelectDialog(this, selects, new AdapterView.OnItemClickListener() {
                    @Override
                    @Instrumented
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        VdsAgent.onItemClick(this, parent, view, position, id);
                        if (position == 1) {
                            sex.setText("男");

                        } else {
                            sex.setText("女");
                        }

                    }
                });
                selectDialog.show();
                VdsAgent.showDialog(selectDialog);
                break;
            case R.id.birth_day:
            case R.id.click_birth_day:
                calendar = Calendar.getInstance();
                int year, month, day;
                // With no stored birthday, or no profile loaded, the picker opens on today's date.
                if (infoBean == null || TextUtils.isEmpty(infoBean.getResult().getBirthday())) {
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                } else {
                    // Reads the stored birthday as year-month-day. Calendar months start at 0, so
                    // "1990-05-07" gives 1990, 4, 7.
                    String strings[] = infoBean.getResult().getBirthday().split("-");
                    year = Integer.valueOf(strings[0]);
                    month = Integer.valueOf(strings[1]) - 1;
                    day = Integer.valueOf(strings[2]);
                }
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                        this,
                        year,
                        month,
                        day);

                FragmentManager fragmentManager = getFragmentManager();
                // The date dialog is a fragment, so it is shown through the FragmentManager under
                // a tag.
                datePickerDialog.show(fragmentManager, "Datepickerdialog");
                VdsAgent.showDialogFragment(datePickerDialog, fragmentManager, "Datepickerdialog");

                break;
            case R.id.click_save:
                // Validation, comparison and sending all happen in update().
                update();

                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Adds 1 to the 0-based month and pads month and day to two digits, so 1990, 4, 7 becomes
        // "1990-05-07". This is the form the birthday is split by when the picker opens, and an
        // unchanged pick equals the stored string only if that string is padded the same way.
        String date = year + "-" + new DecimalFormat("00").format(monthOfYear + 1) + "-" + new DecimalFormat("00").format(dayOfMonth);
        LogUtil.e("LOG", date);
        birthDay.setText(date);
    }
}
