/*
 * Hosts three PrepareFragment pages, for words, phrases and sentences, in a ViewPager kept in step
 * with a three-button RadioGroup. Intent index 0 supplies the PrepBean whose three lists feed the
 * fragments, and index 1 the course id they all receive. Swiping checks the matching button and
 * tapping a button moves the pager, both through the page order 0, 1, 2. On start it asks for
 * audio and storage permissions. A TypeEvent whose type names one page makes the other two pages
 * refresh their adapter status.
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
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.ViewPagerAdapter;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.event.TypeEvent;
import com.zalrevo.mr.http.Bean.PrepBean;
import com.zalrevo.mr.ui.fragment.PrepareFragment;
import com.zalrevo.mr.utils.DialogUtil;
import com.zalrevo.mr.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

public class AutonomyPrepareActivity extends BaseNetActivity {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    //单词
    private PrepareFragment wordFragment;
    //短语
    private PrepareFragment phraseFragment;
    //句子
    private PrepareFragment sentenceFragment;

    private ViewPagerAdapter viewPagerAdapter;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Radio button ids in page order, so a page index maps straight to its button; this list must
     * stay aligned with fragments.
     */
    private List<Integer> radioButtonIds = new ArrayList<>();

    private PrepBean prepBean;

    private String course_id;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_autonomy_prepare;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        prepBean = getIntentData(0, PrepBean.class);
        // Course id from intent index 1, handed unchanged to all three fragments.
        course_id = getIntentData(1, String.class);

        radioButtonIds.add(R.id.radio_button_1);
        radioButtonIds.add(R.id.radio_button_2);
        radioButtonIds.add(R.id.radio_button_3);

        // Each fragment gets its page index 0, 1 or 2 as the last argument; the same three values
        // are the types handled in onEventMessage.
        wordFragment = PrepareFragment.newInstance(prepBean.getResult().getWords(), course_id, 0);
        phraseFragment = PrepareFragment.newInstance(prepBean.getResult().getPhrases(), course_id, 1);
        sentenceFragment = PrepareFragment.newInstance(prepBean.getResult().getSentences(), course_id, 2);
        fragments.add(wordFragment);
        fragments.add(phraseFragment);
        fragments.add(sentenceFragment);

        for (int i = 0; i < fragments.size(); i++) {
            // All three titles come out as "PrepareFragment", because the pages share one class.
            titles.add(fragments.get(i).getClass().getSimpleName());
        }
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 3 pages on each side keeps all three fragments alive while the user moves
        // between them.
        viewPager.setOffscreenPageLimit(fragments.size());

        doMorePermission();
    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the radio group showing the page reached by swiping; index i must exist in
                // radioButtonIds.
                radioGroup.check(radioButtonIds.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.radio_button_1, R.id.radio_button_2, R.id.radio_button_3})
    public void onViewClicked(View view) {
        // Each button moves the pager to its page index; onPageSelected then checks the same
        // button.
        switch (view.getId()) {
            case R.id.radio_button_1:
                viewPager.setCurrentItem(0);
                break;
            case R.id.radio_button_2:
                viewPager.setCurrentItem(1);
                break;
            case R.id.radio_button_3:
                viewPager.setCurrentItem(2);
                break;
        }
    }

    private void doMorePermission() {
        // Skips the request while DialogUtil reports a dialog already showing.
        if (DialogUtil.isIsDialogShowing()) {
            return;
        }
        XPermissionUtils.requestPermissions(this, 16,
                new String[]{
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {

                    }

                    @Override
                    public void onPermissionDenied(final String[] deniedPermissions, boolean alwaysDenied) {
                        // Builds a comma-separated list of names for the denied permissions. For
                        // example, both denied gives "录音,文件" once the trailing comma is removed.
                        StringBuilder permissionName = new StringBuilder();
                        for (String deniedPermission : deniedPermissions) {
                            if (deniedPermission.equals(Manifest.permission.RECORD_AUDIO)) {
                                permissionName.append("录音");
                                permissionName.append(",");
                            }

                            if (deniedPermission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                permissionName.append("文件");
                                permissionName.append(",");
                            }
                        }
                        // Guards the comma removal. If no listed permission was denied, the name
                        // stays empty and the toast reads "获取权限失败".
                        if (permissionName.length() > 0) {
                            permissionName.deleteCharAt(permissionName.length() - 1);
                        }

                        MessageUtils.showToast("获取"+permissionName.toString()+"权限失败");

                        // Only a permanent denial opens the permission-management dialog;
                        // otherwise the toast alone is shown.
                        if (alwaysDenied) {
                            DialogUtil.showPermissionManagerDialog(AutonomyPrepareActivity.this, permissionName.toString());
                        }
                    }
                });
    }

    @Override
    public void onEventMessage(BaseEvent event) {
        // Every event reaching here is treated as a TypeEvent. Type 1, for example, refreshes the
        // word and sentence pages but not the phrase page. Types other than 0 to 2 do nothing.
        switch (((TypeEvent) event).getType()) {
            case 0:
                phraseFragment.refreshAdapterStatus();
                sentenceFragment.refreshAdapterStatus();
                break;
            case 1:
                wordFragment.refreshAdapterStatus();
                sentenceFragment.refreshAdapterStatus();
                break;
            case 2:
                wordFragment.refreshAdapterStatus();
                phraseFragment.refreshAdapterStatus();
                break;
        }
    }
}
