/*
 * Hosts the app's five main pages in a ViewPager driven by a five-button RadioGroup, and reacts to
 * app events and two network results. initView builds the pages, the adapter and the list of
 * button ids. initListener keeps the checked button and the status-bar tint in step with the
 * visible page, and onViewClicked moves the pager when a button is tapped. Events can switch the
 * page or request the exam result, and that response can show a one-time dialog leading to the
 * test introduction screen. A storage permission request runs from initView and again from
 * onResume, guarded by a flag.
 */
package com.zalrevo.mr.ui;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.andsync.xpermission.XPermissionUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pgyersdk.update.PgyUpdateManager;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.ViewPagerAdapter;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.dialog.JoinedOrgDialog;
import com.zalrevo.mr.dialog.LiveMessageDialog;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.event.MainEvent;
import com.zalrevo.mr.event.TypeEvent;
import com.zalrevo.mr.http.Bean.ExamResultBean;
import com.zalrevo.mr.http.Bean.UpdateBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.fragment.ClassTimeFragment;
import com.zalrevo.mr.ui.fragment.HistoryFragment;
import com.zalrevo.mr.ui.fragment.IndexFragment;
import com.zalrevo.mr.ui.fragment.LearningCenterFragment;
import com.zalrevo.mr.ui.fragment.MineFragment;
import com.zalrevo.mr.utils.DialogUtil;
import com.zalrevo.mr.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseNetActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private List<Integer> radioButtonIds = new ArrayList();
    /**
     * Status-bar tint for each page, indexed like fragments and radioButtonIds; all three must
     * keep the same length and order, or onPageSelected will read past the end.
     */
    private int[] statusBarColors = new int[]{0x00000000, 0xff8ad8e2, 0x00000000, 0x00000000, 0x00000000};

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        doMorePermission();
        IndexFragment indexFragment = IndexFragment.newInstance();
        LearningCenterFragment learningCenterFragment = LearningCenterFragment.newInstance();
        ClassTimeFragment classTimeFragment = ClassTimeFragment.newInstance();
        HistoryFragment historyFragment = HistoryFragment.newInstance();
        MineFragment mineFragment = MineFragment.newInstance();


        fragments.add(indexFragment);
        fragments.add(learningCenterFragment);
        fragments.add(classTimeFragment);
        fragments.add(historyFragment);
        fragments.add(mineFragment);

        // The adapter takes one title per page, so blank titles keep the count equal to
        // fragments.size(); nothing on this screen displays them.
        for (int i = 0; i < fragments.size(); i++) {
            titles.add("");
        }

        ViewPagerAdapter tabPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(tabPagerAdapter);
        // A limit of five with five pages keeps every page attached once it is created, so
        // switching buttons does not rebuild a page.
        viewpager.setOffscreenPageLimit(fragments.size());

        // Position i in this list is the button checked when page i is selected, so the order must
        // match the fragments above.
        radioButtonIds.add(R.id.radio_button_1);
        radioButtonIds.add(R.id.radio_button_2);
        radioButtonIds.add(R.id.radio_button_3);
        radioButtonIds.add(R.id.radio_button_4);
        radioButtonIds.add(R.id.radio_button_5);

        liveMessageDialog = new LiveMessageDialog(this);
    }

    @Override
    protected void initListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Checking the button here covers swipes; taps go the other way, through
                // onViewClicked.
                radioGroup.check(radioButtonIds.get(i));
                tintManager.setTintColor(statusBarColors[i]);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The storage permission is asked for once per screen: closing the system's prompt resumes
     * this screen, and asking again there would bring the prompt back after each refusal.
     */
    private boolean isPermissionAsked = false;

    private void doMorePermission() {
        // Returns early while a DialogUtil dialog is showing or once the request has been made;
        // the flag is set before requesting, so the onResume that follows the system prompt does
        // not ask again.
        if (DialogUtil.isIsDialogShowing() || isPermissionAsked) {
            return;
        }
        isPermissionAsked = true;

        XPermissionUtils.requestPermissions(this, 16, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                        StringBuilder stringBuilder = new StringBuilder();
                        // Each denied storage permission adds its label plus a trailing separator;
                        // with one denial the separator is then stripped, leaving just the label
                        // inside the failure toast.
                        for (String permission : deniedPermissions) {
                            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                stringBuilder.append("文件、");
                            }
                        }
                        // 去掉末尾的分隔符
                        if (stringBuilder.length() > 0) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        }
                        MessageUtils.showToast("获取" + stringBuilder.toString() + "权限失败");
                        // Only after a permanent refusal is DialogUtil's permission manager dialog
                        // shown, with the same label.
                        if (alwaysDenied) {
                            DialogUtil.showPermissionManagerDialog(MainActivity.this, stringBuilder.toString());
                        }
                    }
                });
    }

    /**
     * Lets the exam dialog appear at most once per MainActivity instance, even if several exam
     * results arrive.
     */
    private boolean isTestDialogShown = false;

    @Override
    public void onSuccess(Object response, int tag) {
        // Tag 0 is an update check: the force flag is set on PgyUpdateManager before register so
        // it applies to that check.
        if (tag == 0) {
            UpdateBean updateBean = (UpdateBean) response;
            PgyUpdateManager.setIsForced(updateBean.getResult().isForce_update());//设置是否强制更新。true为强制更新；false为不强制更新
            PgyUpdateManager.register(this);
        } else if (tag == 1) {
            // Tag 1 is the exam result requested from onEventMessage.
            ExamResultBean examResultBean = (ExamResultBean) response;
            if (isTestDialogShown) {
                return;
            }
            // The dialog opens only while the exam is not done; a done result leaves the flag
            // false, so a later result can still show it.
            if (!examResultBean.getResult().isIs_done()) {
                isTestDialogShown = true;

                JoinedOrgDialog testDialog = new JoinedOrgDialog(this)
                        .setOnConfirmClickListener(new JoinedOrgDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick() {
                                startActivity(TestIntroduceActivity.class);
                            }
                        });
                testDialog.show();
                VdsAgent.showDialog(testDialog);

            }
        }
    }

    @Override
    public void onEventMessage(BaseEvent event) {
        if (event instanceof MainEvent) {
            // Type 0 shows the second page and type 1 the first; type 2 asks for the exam result
            // with tag 1, which onSuccess handles; any other type does nothing.
            switch (((MainEvent) event).getType()) {
                case 0:
                    viewpager.setCurrentItem(1);
                    break;
                case 1:
                    viewpager.setCurrentItem(0);
                    break;
                case 2:
                    get(URL.EXAM_RESULT, 1, ExamResultBean.class);
                    break;
            }
        } else if (event instanceof TypeEvent) {

        }

    }


    @OnClick({R.id.radio_button_1, R.id.radio_button_2, R.id.radio_button_3, R.id.radio_button_4, R.id.radio_button_5})
    public void onViewClicked(View view) {
        // Each button id maps to the page index of the same position in radioButtonIds, 0 to 4.
        switch (view.getId()) {
            case R.id.radio_button_1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.radio_button_2:
                viewpager.setCurrentItem(1);
                break;
            case R.id.radio_button_3:
                viewpager.setCurrentItem(2);
                break;
            case R.id.radio_button_4:
                viewpager.setCurrentItem(3);
                break;
            case R.id.radio_button_5:
                viewpager.setCurrentItem(4);
                break;
        }
    }

    private LiveMessageDialog liveMessageDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the permission check on every resume; isPermissionAsked makes repeats return at
        // once.
        doMorePermission();

    }
}
