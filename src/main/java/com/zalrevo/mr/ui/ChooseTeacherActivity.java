/*
 * Lists the lessons that start at a chosen time slot and books whichever one the user picks.
 * Lessons are split into those by teachers chosen before and all the rest. initView reads the slot
 * from intent position 0 and sends request 0 for its lessons. initListener wires both lists'
 * choose callbacks to a join request with code 1. On a booking success, and on any failure,
 * refresh events go to AppointmentFragment and ScheduleFragment, but only success closes the
 * screen.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.ChooseTeacherAdapter;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.event.ScheduleEvent;
import com.zalrevo.mr.http.Bean.BaseBean;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.LessonsBean;
import com.zalrevo.mr.http.Bean.TimeTableBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.fragment.AppointmentFragment;
import com.zalrevo.mr.ui.fragment.ScheduleFragment;
import com.zalrevo.mr.utils.MessageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class ChooseTeacherActivity extends BaseNetActivity {

    /**
     * datas1 holds lessons by previously chosen teachers and datas2 holds the rest. After a
     * lessons load, each returned lesson is in exactly one of the two lists.
     */
    private List<LessonsBean.ResultBean.DataBean> datas1 = new ArrayList<>();
    private List<LessonsBean.ResultBean.DataBean> datas2 = new ArrayList<>();
    private ChooseTeacherAdapter chooseTeacherAdapter1;
    private ChooseTeacherAdapter chooseTeacherAdapter2;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    private LessonsBean lessonsBean;
    private TimeTableBean.ResultBean.DataBean dataBean;
    @BindView(R.id.display_history_choose)
    LinearLayout displayHistoryChoose;
    @BindView(R.id.display_history_blank)
    View displayHistoryBlank;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_choose_teacher;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dataBean = getIntentData(0, TimeTableBean.ResultBean.DataBean.class);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView1.setLayoutManager(manager);
        chooseTeacherAdapter1 = new ChooseTeacherAdapter(this, datas1);
        recyclerView1.setAdapter(chooseTeacherAdapter1);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(manager1);
        chooseTeacherAdapter2 = new ChooseTeacherAdapter(this, datas2);
        recyclerView2.setAdapter(chooseTeacherAdapter2);

        Map<String, String> map = new HashMap<>();
        // The slot's start time is sent under start_time as a decimal string.
        map.put("start_time", dataBean.getStart_time_ts() + "");
        get(URL.LESSONS, 0, map, LessonsBean.class);
    }

    @Override
    protected void initListener() {
        // Both lists book the same way. Each reads the lesson id from its own backing list by the
        // chosen position, and both use request code 1.
        chooseTeacherAdapter1.setOnChooseListener(new ChooseTeacherAdapter.OnChooseListener() {
            @Override
            public void onChoose(int position) {
                showLoading("预订中，请稍后...");
                put(URL.JOIN, new String[]{datas1.get(position).getLesson_id()}, 1, BaseBean.class);
            }
        });
        chooseTeacherAdapter2.setOnChooseListener(new ChooseTeacherAdapter.OnChooseListener() {
            @Override
            public void onChoose(int position) {
                showLoading("预订中，请稍后...");
                put(URL.JOIN, new String[]{datas2.get(position).getLesson_id()}, 1, BaseBean.class);
            }
        });
    }

    @Override
    public void onSuccess(Object result, int requestType) {
        switch (requestType) {
            case 0:
                lessonsBean = (LessonsBean) result;
                // Both lists are cleared first so that a reload does not duplicate entries.
                datas1.clear();
                datas2.clear();
                datas2.addAll(lessonsBean.getResult().getData());
                // For each chosen teacher id, the first lesson in datas2 by that teacher moves to
                // datas1, so datas1 follows the order of chose_teacher. For example, lessons by
                // teachers A, B and C with chose_teacher [C, A] give datas1 [C, A] and datas2 [B].
                // The break after one move also stops the loop from using an index shifted by
                // remove.
                for (String str : lessonsBean.getResult().getChose_teacher()) {
                    for (int i = 0; i < datas2.size(); i++) {
                        if (str.equals(datas2.get(i).getTeacher_id())) {
                            datas1.add(datas2.remove(i));
                            break;
                        }
                    }
                }
                // The history header and spacer appear only when at least one earlier teacher has
                // a lesson in this slot.
                if (datas1.size() > 0) {
                    displayHistoryChoose.setVisibility(View.VISIBLE);
                    displayHistoryBlank.setVisibility(View.VISIBLE);
                } else {
                    displayHistoryChoose.setVisibility(View.GONE);
                    displayHistoryBlank.setVisibility(View.GONE);
                }

                chooseTeacherAdapter1.notifyDataSetChanged();
                chooseTeacherAdapter2.notifyDataSetChanged();
                break;
            case 1:
                // After a successful booking, the server's message is shown, both fragments are
                // told to refresh, and the screen closes.
                BaseBean baseBean = (BaseBean) result;
                MessageUtils.showToast(baseBean.getMessage());
                EventBus.getDefault().post(new BaseEvent(AppointmentFragment.class.getName()));
                EventBus.getDefault().post(new ScheduleEvent(ScheduleFragment.class.getName(), 0));
                finish();
                break;
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int requestType, int errorType) {
        MessageUtils.showToast(errorBean.getMessage());
        EventBus.getDefault().post(new BaseEvent(AppointmentFragment.class.getName()));
        EventBus.getDefault().post(new ScheduleEvent(ScheduleFragment.class.getName(), 0));
    }
}
