/*
 * Shows a horizontal strip of ten day starts, beginning today at local midnight, above a
 * five-column grid of timetable entries for the selected day. Picking a different day, tapping
 * refresh, visibleRefresh() and any incoming event all call refresh(). refresh() requests the
 * timetable under request code 0, passing the selected day's start in seconds. onSuccess refills
 * the list that the grid adapter shares and toggles the empty view. onFail picks the no-org
 * layout, a prompt dialog or a toast by error code. initListener relies on init having already
 * created the title adapter.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.AppointmentAdapter;
import com.zalrevo.mr.adapter.AppointmentTitleAdapter;
import com.zalrevo.mr.base.BaseFragment;
import com.zalrevo.mr.dialog.PromptDialog;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.event.MainEvent;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.TimeTableBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.MainActivity;
import com.zalrevo.mr.ui.views.RecycleGridViewDivider;
import com.zalrevo.mr.utils.LogUtil;
import com.zalrevo.mr.utils.MessageUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class AppointmentFragment extends BaseFragment {

    /**
     * Day-start times in seconds; an item position in the title adapter indexes this same list,
     * which the adapter receives directly.
     */
    private List<Long> titleData = new ArrayList<>();
    /**
     * The same list instance is handed to the grid adapter, so onSuccess must clear and refill it
     * in place rather than replace the reference.
     */
    private List<TimeTableBean.ResultBean.DataBean> dataBeans = new ArrayList<>();

    private Calendar calendar;

    private int titleCount = 10;

    /**
     * Selected day start in seconds, sent as start_timestamp; zero until init picks the first day.
     */
    private long nowTimeTicks = 0;

    @BindView(R.id.title_list)
    RecyclerView titleList;

    @BindView(R.id.list_view)
    RecyclerView listView;

    @BindView(R.id.display_no_org_layout)
    LinearLayout displayNoOrgLayout;

    @BindView(R.id.display_order_layout)
    LinearLayout displayOrderLayout;

    @BindView(R.id.display_empty)
    LinearLayout displayEmpty;

    private AppointmentAdapter appointmentAdapter;
    private AppointmentTitleAdapter appointmentTitleAdapter;
    private TimeTableBean timeTableBean;

    public AppointmentFragment() {
        // Required empty public constructor
    }

    public static AppointmentFragment newInstance() {
        return new AppointmentFragment();
    }

    @Override
    protected void init(View view) {

        calendar = Calendar.getInstance();
        // Sets hour, minute and second to zero but leaves milliseconds as they were; the division
        // by 1000 below drops them, e.g. midnight plus 734 ms gives the same whole second as
        // midnight.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        // Reads before adding a day, so entry 0 is today and entry 9 is nine calendar days later;
        // calendar addition keeps each entry at local midnight even across daylight-saving
        // changes.
        for (int i = 0; i < titleCount; i++) {
            Long time = calendar.getTimeInMillis() / 1000;
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            titleData.add(time);
        }

        // Today is selected initially, matching the first title item.
        nowTimeTicks = titleData.get(0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleList.setLayoutManager(layoutManager);
        appointmentTitleAdapter = new AppointmentTitleAdapter(getActivity(), titleData);
        titleList.setAdapter(appointmentTitleAdapter);


        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        listView.setLayoutManager(gridLayoutManager);
        appointmentAdapter = new AppointmentAdapter(getActivity(), dataBeans);
        listView.addItemDecoration(new RecycleGridViewDivider());
        listView.setAdapter(appointmentAdapter);

        // The no-org layout shows until a successful load swaps it for the order layout.
        displayNoOrgLayout.setVisibility(View.VISIBLE);
        displayOrderLayout.setVisibility(View.GONE);
        setVisibleRefresh(true);

    }

    @Override
    protected void initListener() {
        appointmentTitleAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // One side is a primitive, so the Long is unboxed and values are compared; tapping
                // the already selected day does not reload.
                if (nowTimeTicks != titleData.get(position)) {
                    nowTimeTicks = titleData.get(position);
                    showLoading("加载数据中，请稍后...");
                    refresh();
                }
            }
        });
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_appointment;
    }

    @OnClick(R.id.click_refresh)
    public void onViewClicked() {
        showLoading("刷新数据中，请稍后...");
        refresh();
    }

    @Override
    protected void visibleRefresh() {
        refresh();
    }

    private void refresh() {
        Map<String, String> map = new HashMap<>();
        // The seconds value is sent as a decimal string; request code 0 is the only code that
        // onSuccess and onFail act on.
        map.put("start_timestamp", nowTimeTicks + "");
        get(URL.TIMETABLE, 0, map, TimeTableBean.class);
    }

    @Override
    public void onEventMessage(BaseEvent event) {
        // Reloads on every event, whatever its type.
        LogUtil.e("LOG", "onEventMessage");
        refresh();
    }

    @Override
    public void onSuccess(Object data, int method) {
        if (method == 0) {
            displayNoOrgLayout.setVisibility(View.GONE);
            displayOrderLayout.setVisibility(View.VISIBLE);
            timeTableBean = (TimeTableBean) data;
            dataBeans.clear();
            dataBeans.addAll(timeTableBean.getResult().getData());
            // An empty result shows the empty view while the order layout stays visible.
            if (dataBeans.size() > 0) {
                displayEmpty.setVisibility(View.GONE);
            } else {
                displayEmpty.setVisibility(View.VISIBLE);
            }
            appointmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(ErrorBean error, int method, int code) {
        if (method == 0) {
            // Code 4032 reverts to the initial no-org state; 4033 shows a prompt whose confirm
            // posts a MainEvent for MainActivity with value 0.
            if (code == 4032) {
                displayNoOrgLayout.setVisibility(View.VISIBLE);
                displayOrderLayout.setVisibility(View.GONE);
            } else if (code == 4033) {
                PromptDialog promptDialog = new PromptDialog(getActivity());
                promptDialog.setOnConfirmListener(new PromptDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        EventBus.getDefault().post(new MainEvent(MainActivity.class.getName(), 0));
                    }
                });
                promptDialog.show();
                VdsAgent.showDialog(promptDialog);
            } else {
                // Any other failure code shows the server's message as a toast.
                MessageUtils.showToast(error.getMessage());
            }
        }
    }

}
