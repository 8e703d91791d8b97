/*
 * Shows a horizontal strip of timetable titles above a five-column grid of time slots for the
 * selected title, and either books a tapped slot or hands it on to teacher selection. The launch
 * mode read in initView picks the path: mode 0 limits both requests to one teacher and books a
 * slot after an OrderDialog confirmation, while mode 1 sends the slot's start time and the lesson
 * being changed to TeacherListActivity. Data moves from getDataFromServer (request 0, titles) to
 * getTimeTable (request 1, slots) to order (request 2, join), and onSuccess and onFail dispatch on
 * those codes. The click listeners and the network callbacks share titleData, timeData and
 * chooseTitleIndex.
 */
package com.zalrevo.mr.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.ClassTimeAdapter;
import com.zalrevo.mr.adapter.ClassTimeTitleAdapter;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.constant.GlobalParam;
import com.zalrevo.mr.dialog.OrderDialog;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.event.TypeEvent;
import com.zalrevo.mr.http.Bean.BaseBean;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.MyLessonBean;
import com.zalrevo.mr.http.Bean.SchedulerTimeTableBean;
import com.zalrevo.mr.http.Bean.TimeTableTitleBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.fragment.CalendarModeFragment;
import com.zalrevo.mr.ui.fragment.ClassTimeFragment;
import com.zalrevo.mr.ui.fragment.IndexFragment;
import com.zalrevo.mr.ui.fragment.TeacherModeFragment;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChangeClassTimeActivity extends BaseNetActivity {
    @BindView(R.id.title_list)
    RecyclerView titleList;
    @BindView(R.id.time_list)
    RecyclerView timeList;
    @BindView(R.id.display_title)
    TextView displayTitle;
    @BindView(R.id.click_time_left)
    ImageView clickTimeLeft;
    @BindView(R.id.click_time_right)
    ImageView clickTimeRight;
    @BindView(R.id.display_date)
    TextView displayDate;
    /**
     * These are the adapters' backing lists. onSuccess clears and refills them in place rather
     * than replacing them, so each adapter keeps pointing at the same list object.
     */
    private List<TimeTableTitleBean.ResultBean.DataBean> titleData = new ArrayList<>();
    private List<SchedulerTimeTableBean.ResultBean.DataBean> timeData = new ArrayList<>();
    private ClassTimeTitleAdapter appointmentTitleAdapter;
    private ClassTimeAdapter classTimeAdapter;
    private TimeTableTitleBean timeTableTitleBean;
    private SchedulerTimeTableBean schedulerTimeTableBean;
    /**
     * Launch mode from intent position 0. Mode 0 books a teacher's slot and mode 1 picks a new
     * time for an existing lesson. Any other value makes a tap on a slot do nothing and sends both
     * requests without a teacher id.
     */
    private int type = 0;
    private String teacherName;
    private String teacherId;
    private MyLessonBean.ResultBean lessonBean;
    private LinearLayoutManager titleLinearLayoutManager;

    /**
     * Index into titleData of the title whose slots are shown. A title tap sets it and each title
     * reload resets it to 0. After a booking succeeds it picks the timestamp sent to
     * CalendarModeFragment.
     */
    private int chooseTitleIndex = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The other intent values depend on the mode: mode 0 reads the teacher name and id from
        // positions 1 and 2, and mode 1 reads the lesson being changed from position 1.
        type = getIntentData(0, Integer.class);
        switch (type) {
            case 0:
                teacherName = getIntentData(1, String.class);
                teacherId = getIntentData(2, String.class);
                displayTitle.setText(teacherName);
                break;
            case 1:
                lessonBean = getIntentData(1, MyLessonBean.ResultBean.class);
                break;
        }
        // The layout manager is subclassed so that each time scrolling stops, the left and right
        // arrows are hidden when the first or last title is already on screen.
        titleLinearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public void onScrollStateChanged(int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) {//停止滚动了
                    //获取第一个位置和最后一个位置
                    int firstPos = titleLinearLayoutManager
                            .findFirstVisibleItemPosition();
                    int lastPos = titleLinearLayoutManager
                            .findLastVisibleItemPosition();

                    // With 20 titles and positions 0 to 5 visible, the left arrow hides and the
                    // right one shows. When scrolled to 14 to 19, it is the other way round.
                    if (firstPos == 0) {
                        clickTimeLeft.setVisibility(View.INVISIBLE);
                    } else {
                        clickTimeLeft.setVisibility(View.VISIBLE);
                    }

                    if (lastPos == titleData.size() - 1) {
                        clickTimeRight.setVisibility(View.INVISIBLE);
                    } else {
                        clickTimeRight.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        titleLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleList.setLayoutManager(titleLinearLayoutManager);
        appointmentTitleAdapter = new ClassTimeTitleAdapter(this, titleData);
        appointmentTitleAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The index is recorded before the request so that a later booking reports this
                // title's timestamp. The date label shows the title's year and month.
                chooseTitleIndex = position;
                displayDate.setText(TimeUtil.stampToDate(timeTableTitleBean.getResult().getData().get(position).getTimestamp(), "yyyy年MM月"));
                getTimeTable(timeTableTitleBean.getResult().getData().get(position).getTimestamp());
            }
        });
        titleList.setAdapter(appointmentTitleAdapter);
        // The time grid shows five slots per row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        timeList.setLayoutManager(manager);
        classTimeAdapter = new ClassTimeAdapter(this, timeData);
        // setChanging(true) is called only in mode 1.
        if (type == 1) {
            classTimeAdapter.setChanging(true);
        }
        classTimeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (type) {
                    case 0:
                        // Captured as final so the confirm callback books the slot tapped now,
                        // even if timeData is refilled while the dialog is open.
                        final SchedulerTimeTableBean.ResultBean.DataBean dataBean = timeData.get(position);
                        OrderDialog dialog = new OrderDialog(ChangeClassTimeActivity.this);
                        dialog.setTeacherName(teacherName);
                        dialog.setClassTime(dataBean.getStart_time_ts());
                        dialog.setOnConfirmListener(new OrderDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Booking starts only on confirm. The tapped slot's lesson id goes
                                // to order as request 2.
                                showLoading("预订中,请稍后");
                                order(dataBean.getLesson_id());
                            }
                        });
                        dialog.show();
                        break;
                    case 1:
                        // Mode 1 passes the new slot's start time plus the lesson's teacher name,
                        // old start time and lesson id to TeacherListActivity. This screen then
                        // closes, so going back skips it.
                        startActivity(TeacherListActivity.class, timeData.get(position).getStart_time_ts(), lessonBean.getTeacher_name(),lessonBean.getStart_time(), lessonBean.getLesson_id());
                        finish();
                        break;
                }
            }
        });
        timeList.setAdapter(classTimeAdapter);
        // Loading starts only after both adapters and listeners are in place, so any result that
        // arrives has views to fill.
        getDataFromServer();
    }

    /**
     * Request 0 fetches the title strip, limited to teacherId in mode 0 and sent without
     * parameters otherwise. The refresh button also calls this. That restarts the whole chain,
     * because a successful title load triggers getTimeTable.
     */
    private void getDataFromServer() {
        showLoading("数据加载中,请稍后");
        if (type == 0) {
            Map<String, String> map = new HashMap<>();
            map.put("teacher_id", teacherId);
            get(URL.TIME_TABLE_TITLE, 0, map, TimeTableTitleBean.class);
        } else {
            get(URL.TIME_TABLE_TITLE, 0, TimeTableTitleBean.class);
        }
    }

    /**
     * Request 1 fetches the slots for the given title timestamp, sent as a decimal string. Mode 0
     * adds teacher_id so that only that teacher's slots come back.
     */
    private void getTimeTable(int timestamp) {
        showLoading("时间表加载中,请稍后");
        Map<String, String> map = new HashMap<>();
        map.put("start_timestamp", timestamp + "");
        if (type == 0) {
            map.put("teacher_id", teacherId);
        }
        get(URL.TIME_TABLE, 1, map, SchedulerTimeTableBean.class);
    }

    /**
     * Request 2 sends a PUT to the join URL with the lesson id as its single string argument. The
     * result arrives in onSuccess or onFail under code 2.
     */
    private void order(String lesson_id) {
        put(URL.JOIN, new String[]{lesson_id}, 2, BaseBean.class);
    }

    @OnClick({R.id.click_refresh, R.id.click_time_left, R.id.click_time_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_refresh:
                getDataFromServer();
                break;
            case R.id.click_time_left:
                // Jumps six titles back from the first visible one, clamped at 0. A first visible
                // position of 4 scrolls to 0, and 10 scrolls to 4.
                int firstPos = titleLinearLayoutManager
                        .findFirstVisibleItemPosition();
                titleList.smoothScrollToPosition(firstPos - 6 < 0 ? 0 : firstPos - 6);
                break;
            case R.id.click_time_right:
                int lastPos = titleLinearLayoutManager
                        .findLastVisibleItemPosition();
                // Jumps six titles forward, clamped to the last index (0 with no titles). With 20
                // titles, last visible 16 scrolls to 19; last visible 8 scrolls to 14.
                titleList.smoothScrollToPosition(lastPos + 6 > titleData.size() - 1 ? Math.max(titleData.size() - 1, 0) : lastPos + 6);
                break;
        }
    }

    @Override
    public void onSuccess(Object result, int requestType) {
        switch (requestType) {
            case 0:
                timeTableTitleBean = (TimeTableTitleBean) result;
                // If the result is empty, no slot request follows, so the date label and the slot
                // grid keep their earlier contents.
                titleData.clear();
                titleData.addAll(timeTableTitleBean.getResult().getData());
                if (titleData.size() > 0) {
                    displayDate.setText(TimeUtil.stampToDate(timeTableTitleBean.getResult().getData().get(0).getTimestamp(), "yyyy年MM月"));
                }
                appointmentTitleAdapter.notifyDataSetChanged();
                if (titleData.size() > 0) {
                    // the grid shows the first title's slots, so a booking names that title
                    chooseTitleIndex = 0;
                    getTimeTable(timeTableTitleBean.getResult().getData().get(0).getTimestamp());
                }
                break;
            case 1:
                schedulerTimeTableBean = (SchedulerTimeTableBean) result;
                // The grid's slots are replaced as a whole by the newly fetched set.
                timeData.clear();
                timeData.addAll(schedulerTimeTableBean.getResult().getData());
                classTimeAdapter.notifyDataSetChanged();
                break;
            case 2:
                // Other screens are told to refresh before this one closes; CalendarModeFragment
                // also receives the selected title's timestamp.
                EventBus.getDefault().post(new TypeEvent(IndexFragment.class.getName(), 0));
                EventBus.getDefault().post(new BaseEvent(ClassTimeFragment.class.getName()));
                EventBus.getDefault().post(new TypeEvent(CalendarModeFragment.class.getName(), 1, titleData.get(chooseTitleIndex).getTimestamp()));
                EventBus.getDefault().post(new BaseEvent(TeacherModeFragment.class.getName()));
                MessageUtils.showDiyToast("预订成功", R.drawable.shape_evaluate_success_bg, Color.parseColor("#FFFFFF"), Gravity.CENTER);
                finish();
                break;
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int requestType, int errorType) {
        switch (requestType) {
            case 0:
                // Only a title load failing with errorType 4032 shows a dialog, with
                // GlobalParam.not_joined_org_tips and one dismiss button. Every other failure of
                // the three requests shows the server message as a toast.
                if (errorType == 4032) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage(GlobalParam.not_joined_org_tips);
                    builder.setPositiveButton("知道了",null);
                    builder.show();
                } else {
                    MessageUtils.showDiyToast(errorBean.getMessage(), R.drawable.shape_evaluate_success_bg, Color.parseColor("#FFFFFF"), Gravity.CENTER);
                }
                break;
            case 1:
                MessageUtils.showDiyToast(errorBean.getMessage(), R.drawable.shape_evaluate_success_bg, Color.parseColor("#FFFFFF"), Gravity.CENTER);
                break;
            case 2:
                MessageUtils.showDiyToast(errorBean.getMessage(), R.drawable.shape_evaluate_success_bg, Color.parseColor("#FFFFFF"), Gravity.CENTER);
                break;
        }
    }
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_change_class_time;
    }
}
