/*
 * Lists the lessons available at a given start time, fetched 20 at a time with pull-to-refresh and
 * load-more, and lets the user book one. When the screen is launched with an existing lesson to
 * replace, the same row action opens a change dialog instead of a booking dialog. Requests carry
 * ids: 0 loads a page, 1 joins a lesson, 2 changes from the old lesson to the new one. itemCount
 * is shared by every list request: it is the skip offset, and when it is 0 the next page replaces
 * the list instead of extending it. Join or change ends the screen whether it succeeds or fails,
 * after posting refresh events to the calendar and index fragments.
 */
package com.zalrevo.mr.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.TeacherListAdapter;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.dialog.ModifyOrderDialog;
import com.zalrevo.mr.dialog.OrderDialog;
import com.zalrevo.mr.event.TypeEvent;
import com.zalrevo.mr.http.Bean.BaseBean;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.LessonsBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.fragment.CalendarModeFragment;
import com.zalrevo.mr.ui.fragment.IndexFragment;
import com.zalrevo.mr.utils.MessageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TeacherListActivity extends BaseNetActivity {

    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    private LessonsBean lessonsBean;
    private List<LessonsBean.ResultBean.DataBean> dataBeanList;
    private TeacherListAdapter teacherListAdapter;

    /**
     * From intent extra 0; sent as start_time and shown as the class time in both dialogs.
     */
    private int startTime = 0;
    /**
     * Non-null only when extra "1" was supplied; that alone selects change mode in onOrder.
     */
    private String originTeacherName;
    private int originStartTime = 0;
    private String originLessonId;
    /**
     * Number of rows held. Sent as skip, and 0 tells onSuccess to clear the list first.
     */
    private int itemCount = 0;
    private int limit = 20;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_teacher_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        startTime = getIntentData(0, Integer.class);
        // The three values describing the lesson being replaced are read only when extra "1" is
        // present; otherwise they keep their defaults.
        if (getIntent().hasExtra("1")) {
            originTeacherName = getIntentData(1, String.class);
            originStartTime = getIntentData(2, Integer.class);
            originLessonId = getIntentData(3, String.class);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        dataBeanList = new ArrayList<>();
        teacherListAdapter = new TeacherListAdapter(this, dataBeanList);
        teacherListAdapter.setOnActionListener(new TeacherListAdapter.OnActionListener() {
            @Override
            public void onOrder(int position) {
                // In change mode the dialog shows the old teacher and time next to the chosen
                // row's teacher and startTime.
                if (originTeacherName != null) {
                    final LessonsBean.ResultBean.DataBean dataBean = dataBeanList.get(position);
                    ModifyOrderDialog modifyOrderDialog = new ModifyOrderDialog(TeacherListActivity.this);
                    modifyOrderDialog.setTeacherName(originTeacherName);
                    modifyOrderDialog.setClassTime(originStartTime);
                    modifyOrderDialog.setChangeTeacherName(dataBean.getTeacher_name());
                    modifyOrderDialog.setChangeClassTime(startTime);
                    modifyOrderDialog.setOnConfirmListener(new ModifyOrderDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(String note) {
                            showLoading("更改预订中,请稍后");
                            // The note typed into the dialog is sent as the change reason.
                            changeTo(originLessonId, dataBean.getLesson_id(), note);
                        }
                    });
                    modifyOrderDialog.show();
                    VdsAgent.showDialog(modifyOrderDialog);
                } else {
                    final LessonsBean.ResultBean.DataBean dataBean = dataBeanList.get(position);
                    OrderDialog orderDialog = new OrderDialog(TeacherListActivity.this);
                    orderDialog.setTeacherName(dataBean.getTeacher_name());
                    orderDialog.setClassTime(startTime);
                    orderDialog.setOnConfirmListener(new OrderDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            showLoading("预订中,请稍后");
                            order(dataBean.getLesson_id());
                        }
                    });
                    orderDialog.show();
                    VdsAgent.showDialog(orderDialog);
                }
            }
        });
        // Wrapped in LRecyclerViewAdapter so LRecyclerView can add its refresh and load-more
        // views; the three hints cover loading, no more rows and a failed load.
        recyclerView.setAdapter(new LRecyclerViewAdapter(teacherListAdapter));
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了",
                "网络不给力啊,点击再试一次吧");
        showLoading("老师列表加载中,请稍后");
        getTeacherList();
    }

    /**
     * Pages by offset: after a first page of 20 rows itemCount is 20, so load-more sends skip 20
     * and limit 20.
     */
    private void getTeacherList() {
        Map<String, String> map = new HashMap<>();
        map.put("start_time", startTime + "");
        map.put("skip", itemCount + "");
        map.put("limit", limit + "");
        get(URL.LESSONS, 0, map, LessonsBean.class);
    }

    private void order(String lesson_id) {
        put(URL.JOIN, new String[]{lesson_id}, 1, BaseBean.class);
    }

    private void changeTo(String old_lesson_id, String new_lesson_id, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("reason", reason);
        // Both lesson ids go in the path and the reason in the body; only success or failure of
        // request 2 is used, not the parsed response.
        put(URL.CHANGETO, new String[]{old_lesson_id, new_lesson_id}, 2, map, LessonsBean.class);
    }

    @Override
    protected void initListener() {
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the offset makes the response replace the list rather than append to
                // it.
                itemCount = 0;
                showLoading("刷新老师列表中,请稍后");
                getTeacherList();
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Keeps the current itemCount, so the next page follows the rows already shown.
                getTeacherList();
            }
        });
    }

    @Override
    public void onSuccess(Object t, int requestId) {
        switch (requestId) {
            case 0:
                lessonsBean = (LessonsBean) t;
                // A first page or a refresh replaces the old rows.
                if (itemCount == 0) {
                    dataBeanList.clear();
                }
                dataBeanList.addAll(lessonsBean.getResult().getData());
                // The offset is taken from the list size, so it stays equal to the rows shown.
                itemCount = dataBeanList.size();
                // Reports how many rows this page added; an empty page also marks the list as
                // complete so load-more stops.
                recyclerView.refreshComplete(lessonsBean.getResult().getData().size());
                if (lessonsBean.getResult().getData().size() == 0) {
                    recyclerView.setNoMore(true);
                }
                teacherListAdapter.notifyDataSetChanged();
                break;
            case 1:
                // Posts a TypeEvent naming each fragment class so both can reload, then shows the
                // toast and closes the screen.
                EventBus.getDefault().post(new TypeEvent(CalendarModeFragment.class.getName(), 0));
                EventBus.getDefault().post(new TypeEvent(IndexFragment.class.getName(), 0));
                MessageUtils.showDiyToast("预订成功", R.drawable.shape_evaluate_success_bg, Color.parseColor("#FFFFFF"), Gravity.CENTER);
                finish();
                break;
            case 2:
                EventBus.getDefault().post(new TypeEvent(CalendarModeFragment.class.getName(), 0));
                EventBus.getDefault().post(new TypeEvent(IndexFragment.class.getName(), 0));
                MessageUtils.showDiyToast("更改成功", R.drawable.shape_evaluate_success_bg, Color.parseColor("#FFFFFF"), Gravity.CENTER);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int requestId, int errorCode) {
        switch (requestId) {
            case 0:
                // Rows already shown stay after a failed refresh or next page; only a first load
                // that fails closes the screen.
                if (dataBeanList.isEmpty()) {
                    finish();
                } else {
                    // Passing 0 ends the pull or load-more indicator without adding rows.
                    recyclerView.refreshComplete(0);
                }
                break;
            case 1:
            case 2:
                // A failed join or change is handled like a success: the same refresh events are
                // posted and the server's message is shown before the screen closes.
                EventBus.getDefault().post(new TypeEvent(CalendarModeFragment.class.getName(), 0));
                EventBus.getDefault().post(new TypeEvent(IndexFragment.class.getName(), 0));
                MessageUtils.showDiyToast(errorBean.getMessage(), R.drawable.shape_evaluate_success_bg, Color.parseColor("#FFFFFF"), Gravity.CENTER);
                finish();
                break;
            default:
                break;
        }
    }
}
