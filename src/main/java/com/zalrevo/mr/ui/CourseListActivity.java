/*
 * Shows one course series by reading a series id from the launching intent, requesting the series
 * from the server, and filling a collapsing header plus a RecyclerView list of its courses.
 * Requests are tagged with an int type that onSuccess and onFail switch on. Type 0 is the series
 * fetch, and type 1 is another request whose success triggers a new type 0 fetch. The datas list
 * is handed to CourseAdapter at construction, and each successful fetch clears and refills it in
 * place.
 */
package com.zalrevo.mr.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.CourseAdapter;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.dialog.NoOrgDialog;
import com.zalrevo.mr.event.MainEvent;
import com.zalrevo.mr.event.TypeEvent;
import com.zalrevo.mr.http.Bean.BaseBean;
import com.zalrevo.mr.http.Bean.CoursesBean;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.fragment.IndexFragment;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.PicUtils;
import com.zalrevo.mr.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseListActivity extends BaseNetActivity {
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.display_name)
    TextView   displayName;
    @BindView(R.id.display_course_count)
    TextView   displayCourseCount;
    @BindView(R.id.display_description)
    TextView   displayDescription;
    @BindView(R.id.display_cover)
    ImageView  displayCover;
    @BindView(R.id.app_bar_layout)
    AppBarLayout          appBarLayout;
    @BindView(R.id.main_content)
    CoordinatorLayout     mainContent;
    @BindView(R.id.toolbar)
    Toolbar               toolbar;
    @BindView(R.id.display_title)
    FrameLayout           displayTitle;
    @BindView(R.id.display_level_img)
    ImageView displayLevelImg;
    private String seriesId;
    private CoursesBean coursesBean;
    private CourseAdapter courseAdapter;
    private List<CoursesBean.ResultBean.DataBean.CourseListBean> datas = new ArrayList<>();
    /**
     * Drawables for levels 1 to 6, indexed by level minus one.
     */
    private int[] levelResourceIds={
            R.drawable.level1,R.drawable.level2,R.drawable.level3,R.drawable.level4,R.drawable.level5,R.drawable.level6
    };

    /**
     * The adapter is attached before the request is sent, so onSuccess can fill datas and notify
     * the adapter directly.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        tintManager.setTintColor(0x55000000);
        StatusBarUtils.setCollapsingToolbar(this, mainContent, appBarLayout, displayTitle, toolbar);
        // Index 0 of the intent data holds the series id, which is reused for the adapter and for
        // every refetch.
        seriesId = getIntentData(0, String.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        courseAdapter = new CourseAdapter(this, datas, seriesId);
        listView.setAdapter(courseAdapter);
        showLoading("数据加载中...");
        get(URL.COURSES, new String[] {seriesId}, 0, CoursesBean.class);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_course_list;
    }

    @Override
    public void onSuccess(Object data, int type) {
        switch (type) {
            case 0:
                coursesBean = (CoursesBean) data;
                displayName.setText(coursesBean.getResult().getData().getSeries_name());
                displayDescription.setText(coursesBean.getResult().getData().getSeries_desc());
                int level = coursesBean.getResult().getData().getLevel();
                // Levels outside 1..6 leave the image as it was. For example, level 3 picks
                // levelResourceIds[2], the level3 drawable.
                if (level>0&&level<7)
                {
                    displayLevelImg.setImageResource(levelResourceIds[level-1]);
                }
                // Appending an empty string selects the CharSequence overload; passing the int
                // alone would make TextView treat it as a string resource id.
                displayCourseCount.setText(coursesBean.getResult().getData().getCourse_total() + "");
                PicUtils.setCourseInfoPic(displayCover, coursesBean.getResult().getData().getSeries_img());
                datas.clear();
                datas.addAll(coursesBean.getResult().getData().getCourse_list());
                courseAdapter.notifyDataSetChanged();
                break;
            // Shows the server message, refetches the series under type 0 so that case 0
            // repopulates the header and list, and notifies IndexFragment with TypeEvent code 0.
            case 1:
                BaseBean bean = (BaseBean) data;
                MessageUtils.showToast(bean.getMessage());
                get(URL.COURSES, new String[] {seriesId}, 0, CoursesBean.class);
                EventBus.getDefault().post(new TypeEvent(IndexFragment.class.getName(),0));
                break;
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int type, int errno) {
        switch (type) {
            // A failed series fetch leaves the screen with nothing to show, so it reports the
            // error and closes.
            case 0:
                MessageUtils.showToast(errorBean.getMessage());
                this.finish();
                break;
            case 1:
                // Error number 4032 shows NoOrgDialog instead of a toast, and closing that dialog
                // posts MainEvent code 0 for MainActivity.
                if (errno == 4032) {
                    NoOrgDialog noOrgDialog=new NoOrgDialog(this);
                    noOrgDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            EventBus.getDefault().post(new MainEvent(MainActivity.class.getName(),0));
                        }
                    });
                    noOrgDialog.show();
                    VdsAgent.showDialog(noOrgDialog);
                } else {
                    MessageUtils.showToast(errorBean.getMessage());
                }
                break;
        }
    }
}
