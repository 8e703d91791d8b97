/*
 * Shows a booking calendar made of a horizontal strip of dates, a six-column grid of time slots
 * for the chosen date, and a paged list of the user's lessons. refresh asks for the dates (request
 * code 0) and the first lesson page (code 2). The date response then asks for the slots of the
 * chosen index (code 1), and tapping a date does the same. Each response reaches onSuccess or
 * onFail with its request code, and those branches share the chosen index, the paging counter and
 * the three backing lists with the listeners. Lesson actions open other screens or cancel a lesson
 * (code 4), and a successful cancel posts events and refreshes.
 */
package com.zalrevo.mr.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.ClassTimeAdapter;
import com.zalrevo.mr.adapter.ClassTimeTitleAdapter;
import com.zalrevo.mr.adapter.TimeTableAdapter;
import com.zalrevo.mr.base.BaseFragment;
import com.zalrevo.mr.dialog.CancelCourseFailDialog;
import com.zalrevo.mr.dialog.CancelOrderDialog;
import com.zalrevo.mr.dialog.NoOrderDialog;
import com.zalrevo.mr.dialog.NoOrgDialog;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.event.MainEvent;
import com.zalrevo.mr.event.TypeEvent;
import com.zalrevo.mr.http.Bean.BaseBean;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.MyLessonBean;
import com.zalrevo.mr.http.Bean.PrepBean;
import com.zalrevo.mr.http.Bean.SchedulerTimeTableBean;
import com.zalrevo.mr.http.Bean.TimeTableTitleBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.ChangeClassTimeActivity;
import com.zalrevo.mr.ui.MainActivity;
import com.zalrevo.mr.ui.PrepareActivity;
import com.zalrevo.mr.ui.PreviewActivity;
import com.zalrevo.mr.ui.TeacherListActivity;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CalendarModeFragment extends BaseFragment {

    @BindView(R.id.title_list)
    RecyclerView titleList;
    @BindView(R.id.time_list)
    RecyclerView timeList;
    @BindView(R.id.display_time_content)
    LinearLayout displayTimeContent;
    @BindView(R.id.time_table_list)
    LRecyclerView timeTableList;
    @BindView(R.id.display_time)
    TextView displayTime;
    @BindView(R.id.display_class_timetable)
    TextView displayClassTimetable;
    @BindView(R.id.click_time_left)
    ImageView clickTimeLeft;
    @BindView(R.id.click_time_right)
    ImageView clickTimeRight;
    @BindView(R.id.display_date)
    TextView displayDate;

    private ClassTimeTitleAdapter appointmentTitleAdapter;
    private TimeTableTitleBean timeTableTitleBean;
    /**
     * Cleared and refilled in place on each date response, never reassigned.
     */
    private List<TimeTableTitleBean.ResultBean.DataBean> titleData = new ArrayList<>();


    private ClassTimeAdapter classTimeAdapter;
    private SchedulerTimeTableBean schedulerTimeTableBean;
    /**
     * Slots for the chosen date, shown six per row; cleared when the date request fails with code
     * 4032.
     */
    private List<SchedulerTimeTableBean.ResultBean.DataBean> timeData = new ArrayList<>();

    private TimeTableAdapter timeTableAdapter;
    private MyLessonBean myLessonBean;
    /**
     * Lessons loaded so far; each lesson response appends one page of at most limit items.
     */
    private List<MyLessonBean.ResultBean> timeTableData = new ArrayList<>();

    private LinearLayoutManager titleLinearLayoutManager;
    private GridLayoutManager gridLayoutManager;

    /**
     * Index of the last date whose slots loaded successfully; a failed slot request rolls the
     * strip back to it.
     */
    private int previousChooseTitleIndex =0;
    /**
     * Index of the date whose slots were last requested; the date response clamps it to the new
     * list size.
     */
    private int chooseTilteIndex = 0;

    /**
     * Number of lessons held, which is also the skip offset of the next page; zero makes the next
     * lesson response replace the list instead of appending to it.
     */
    private int itemCount=0;
    private int limit = 20;

    @Override
    protected int getResource() {
        return R.layout.fragment_calendar_mode;
    }

    @Override
    protected void init(View view) {
        // Hides the left arrow while the first date is visible and the right arrow while the last
        // one is, checked only once scrolling stops.
        titleLinearLayoutManager = new LinearLayoutManager(getActivity()){
            @Override
            public void onScrollStateChanged(int state) {
                if(state == RecyclerView.SCROLL_STATE_IDLE){
                    int first = titleLinearLayoutManager.findFirstVisibleItemPosition();
                    int last = titleLinearLayoutManager.findLastVisibleItemPosition();
                    if(first == 0){
                        clickTimeLeft.setVisibility(View.INVISIBLE);
                    }else {
                        clickTimeLeft.setVisibility(View.VISIBLE);
                    }
                    if(last == titleData.size()-1){
                        clickTimeRight.setVisibility(View.INVISIBLE);
                    }else {
                        clickTimeRight.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        titleLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleLinearLayoutManager.setInitialPrefetchItemCount(6);
        titleList.setLayoutManager(titleLinearLayoutManager);

        appointmentTitleAdapter = new ClassTimeTitleAdapter(getActivity(), titleData);
        appointmentTitleAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Stores the index before the request, so a failed slot request can compare it
                // with previousChooseTitleIndex.
                chooseTilteIndex = position;
                // Reads the last date response, which is set before the strip has any item to tap.
                displayDate.setText(TimeUtil.stampToDate(timeTableTitleBean.getResult().getData().get(position).getTimestamp(), "yyyy年MM月"));
                getTimeTable(timeTableTitleBean.getResult().getData().get(position).getTimestamp());
            }
        });
        titleList.setAdapter(appointmentTitleAdapter);

        // Six columns; vertical scrolling is turned off, so the grid never scrolls on its own.
        gridLayoutManager = new GridLayoutManager(getActivity(), 6){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        timeList.setLayoutManager(gridLayoutManager);
        classTimeAdapter = new ClassTimeAdapter(getActivity(), timeData);
        timeList.setAdapter(classTimeAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        timeTableList.setLayoutManager(manager);
        timeTableAdapter = new TimeTableAdapter(getActivity(), timeTableData);
        // LRecyclerViewAdapter wraps the lesson adapter to add the load-more footer.
        timeTableList.setAdapter(new LRecyclerViewAdapter(timeTableAdapter));
        // Footer texts for the loading, all-loaded and network-error states.
        timeTableList.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊,点击再试一次吧");

        // displayTime is also the empty view; the lesson response toggles it directly as well.
        timeTableList.setEmptyView(displayTime);

    }

    @Override
    protected void initListener() {

        // Only load-more paging is used; each time the footer is reached, the next page is
        // requested from the current itemCount.
        timeTableList.setPullRefreshEnabled(false);
        timeTableList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getMyLesson();
            }
        });

        classTimeAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Opens the teacher list for the tapped slot and passes the slot's start
                // timestamp.
                startActivity(TeacherListActivity.class, timeData.get(position).getStart_time_ts());
            }
        });

        timeTableAdapter.setOnActionListener(new TimeTableAdapter.OnActionListener() {
            @Override
            public void onAction(int action, final int position) {
                // Action 0 opens preparation for the course, 1 opens the time change screen with
                // the value 1 and the whole lesson, and 2 asks for a cancel reason; any other
                // action is ignored.
                switch (action){
                    case 0:
                        startActivity(PrepareActivity.class, timeTableData.get(position).getCourse_id());
                        break;
                    case 1:
                        startActivity(ChangeClassTimeActivity.class, 1, timeTableData.get(position));
                        break;
                    case 2:
                        // position is final because the confirm callback reads it after the dialog
                        // has been shown.
                        CancelOrderDialog dialog = new CancelOrderDialog(getActivity());
                        dialog.setTeacherName(timeTableData.get(position).getTeacher_name());
                        dialog.setClassTime(timeTableData.get(position).getStart_time());
                        dialog.setOnConfirmListener(new CancelOrderDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(String reason) {
                                // Shows loading before the cancel request goes out with request
                                // code 4.
                                showLoading("取消课程中，请稍后");
						        cancel(timeTableData.get(position).getLesson_id(),reason);
                            }
                        });
                        dialog.show();
                        VdsAgent.showDialog(dialog);
                        break;
                }
            }
        });
    }

    public static CalendarModeFragment newInstance(){
        return new CalendarModeFragment();
    }

    /**
     * Resets paging so the lesson response clears the list, and forgets the old list's end. The
     * date request in turn triggers the slot grid request for the chosen index.
     */
    private void refresh(){
        showLoading("约课信息加载中,请稍后");
        itemCount = 0;
        timeTableList.setNoMore(false);
        get(URL.TIME_TABLE_TITLE, 0, TimeTableTitleBean.class);
        getMyLesson();
    }

    /**
     * Requests the slots that start at the given date's timestamp; the code 1 response fills the
     * grid.
     */
    private void getTimeTable(int time){
        showLoading("时间表加载中,请稍后");
        Map<String, String> map = new HashMap<>();
        map.put("start_timestamp", time+"");
        get(URL.TIME_TABLE, 1, map, SchedulerTimeTableBean.class);
    }

    /**
     * Asks for one page with skip set to itemCount, limit 20 and is_all false; after two full
     * pages itemCount is 40, so the third request sends skip 40 and limit 20.
     */
    private void getMyLesson(){
        Map<String, String> map = new HashMap<>();
        map.put("skip", itemCount+"");
        map.put("limit", limit+"");
        map.put("is_all", "false");
        get(URL.MY_LESSON, 2, map, MyLessonBean.class);
    }

    /**
     * Sends the reason under the key data and the lesson id in the string array, with request code
     * 4; success refreshes the screen and failure shows a dialog.
     */
    private void cancel(String lessonId, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("data", reason);
        Log.e("TAG", reason);
        put(URL.CANCEL, new String[]{lessonId}, 4, map, BaseBean.class);
    }

    @Override
    public void onEventMessage(BaseEvent event) {
        // Every event delivered here must be a TypeEvent, or the cast throws.
        TypeEvent typeEvent = (TypeEvent) event;
        // Type 1 carries the Integer timestamp of the date to highlight. Every event, whatever its
        // type, reloads the whole screen.
        if(typeEvent.getType() == 1){
            for (int i = 0; i < titleData.size(); i++) {
                // A type 1 event must carry a non-null Integer; each matching index is chosen, and
                // the last one chosen carries into refresh through the clamp on chooseTilteIndex.
                if (titleData.get(i).getTimestamp() == (Integer) typeEvent.getObject()) appointmentTitleAdapter.choose(i);
            }
        }
        refresh();
    }

    @Override
    public void onSuccess(final Object result, int requestCode) {
        switch (requestCode){
            case 0:
                // A successful date response shows both sections again and undoes the 4032 failure
                // branch.
                displayTimeContent.setVisibility(View.VISIBLE);
                timeTableList.setVisibility(View.VISIBLE);
                timeTableTitleBean = (TimeTableTitleBean) result;
                titleData.clear();
                titleData.addAll(timeTableTitleBean.getResult().getData());
                appointmentTitleAdapter.notifyDataSetChanged();
                // An empty date list leaves the grid and the month label as they were and requests
                // no slots.
                if(titleData.size() > 0){
                    // The month label follows the first date, not the chosen one; tapping a date
                    // then sets it to that date's month.
                    displayDate.setText(TimeUtil.stampToDate(timeTableTitleBean.getResult().getData().get(0).getTimestamp(), "yyyy年MM月"));
                    // Clamps the kept index to the new list: index 9 with 7 dates becomes 6, while
                    // index 3 stays 3.
                    chooseTilteIndex = chooseTilteIndex < titleData.size() ? chooseTilteIndex : titleData.size()-1;
                    getTimeTable(timeTableTitleBean.getResult().getData().get(chooseTilteIndex).getTimestamp());
                }
                break;
            case 1:
                // Only a successful slot response moves the rollback point.
                previousChooseTitleIndex =chooseTilteIndex;
                schedulerTimeTableBean = (SchedulerTimeTableBean) result;
                timeData.clear();
                timeData.addAll(schedulerTimeTableBean.getResult().getData());
                classTimeAdapter.notifyDataSetChanged();
                break;
            case 2:
                myLessonBean = (MyLessonBean) result;
                // itemCount 0 means refresh started this load, so the old lessons are dropped.
                if(itemCount==0){
                    timeTableData.clear();
                }
                timeTableData.addAll(myLessonBean.getResult());
                // The next skip equals the number of lessons held: a first page of 20 gives 20,
                // and a second page of 5 gives 25.
                itemCount = timeTableData.size();
                // Passing the page size takes the footer out of its loading state.
                timeTableList.refreshComplete(myLessonBean.getResult().size());
                // Only an empty page marks the end, so after a short page such as 5 of 20 one more
                // request still goes out and returns empty.
                if(myLessonBean.getResult().size()==0){
                    timeTableList.setNoMore(true);
                }
                timeTableAdapter.notifyDataSetChanged();

                // Either the empty hint or the lesson heading is shown, never both.
                if(timeTableData.size()>0){
                    displayTime.setVisibility(View.GONE);
                    displayClassTimetable.setVisibility(View.VISIBLE);
                }else {
                    displayTime.setVisibility(View.VISIBLE);
                    displayClassTimetable.setVisibility(View.GONE);
                }
                break;
            case 3:
                PrepBean prepBean = (PrepBean) result;
                // Opens the preview only if at least one of words, phrases or sentences is
                // non-null and non-empty.
                if (prepBean.getResult().getWords()!=null&&prepBean.getResult().getWords().size()>0||
                        prepBean.getResult().getPhrases()!=null&&prepBean.getResult().getPhrases().size()>0||
                        prepBean.getResult().getSentences()!=null&&prepBean.getResult().getSentences().size()>0) {
                    startActivity(PreviewActivity.class, prepBean);
                }else {
                    MessageUtils.showToast("抱歉，暂时还有没有预习资料");
                }
                break;
            case 4:
                // Posts events addressed by class name to TeacherModeFragment and to
                // IndexFragment, the latter with type 0, before this screen refreshes itself.
                EventBus.getDefault().post(new BaseEvent(TeacherModeFragment.class.getName()));
                EventBus.getDefault().post(new TypeEvent(IndexFragment.class.getName(), 0));
                MessageUtils.showDiyToast("取消成功", R.drawable.shape_evaluate_success_bg, Color.parseColor("#FFFFFF"), Gravity.CENTER);
                refresh();
                break;
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int requestCode,int errorCode) {
        switch (requestCode){
            case 0:
                // 4032 empties the grid and hides the date section and the lesson list; dismissing
                // the dialog posts a MainEvent with value 1 to MainActivity.
                if(errorCode==4032) {
                    timeData.clear();
                    classTimeAdapter.notifyDataSetChanged();
                    displayTimeContent.setVisibility(View.GONE);
                    timeTableList.setVisibility(View.GONE);
                    NoOrgDialog dialog = new NoOrgDialog(getActivity());
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            EventBus.getDefault().post(new MainEvent(MainActivity.class.getName(), 1));
                        }
                    });
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                }else if(errorCode==4033){
                    // 4033 keeps the sections visible; dismissing the dialog sets the inherited
                    // isVisibleLoad flag and posts a MainEvent with value 0.
                    NoOrderDialog dialog = new NoOrderDialog(getActivity());
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            isVisibleLoad =true;
                            EventBus.getDefault().post(new MainEvent(MainActivity.class.getName(), 0));
                        }
                    });
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                }else{
                    MessageUtils.showDiyToast(errorBean.getMessage(), R.drawable.shape_evaluate_success_bg, Color.parseColor("#FFFFFF"), Gravity.CENTER);
                }
                break;
            case 1:
                // Moves the highlight back to the last date whose slots loaded; choose runs the
                // click listener, which asks for that date's slots again. If those fail as well,
                // the date stays, so that a failure does not ask again and again.
                if (chooseTilteIndex != previousChooseTitleIndex) {
                    appointmentTitleAdapter.choose(previousChooseTitleIndex);
                }
                MessageUtils.showDiyToast(errorBean.getMessage(), R.drawable.shape_evaluate_success_bg, Color.parseColor("#FFFFFF"), Gravity.CENTER);
                break;
            case 2:
                // Ends the load, so that reaching the footer again asks for the same page.
                timeTableList.refreshComplete(0);
                break;
            case 3:
                // A preview failure only shows the server message.
                MessageUtils.showDiyToast(errorBean.getMessage(), R.drawable.shape_evaluate_success_bg, Color.parseColor("#FFFFFF"), Gravity.CENTER);
                break;
            case 4:
                // A failed cancel leaves the list as it is and shows a fixed dialog instead of the
                // server message.
                CancelCourseFailDialog failDialog = new CancelCourseFailDialog(getActivity());
                failDialog.show();
                VdsAgent.showDialog(failDialog);
                break;
        }
    }


    @OnClick({R.id.click_time_left, R.id.click_time_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_time_left:
                int itemLeft = titleLinearLayoutManager.findFirstVisibleItemPosition();
                // Jumps six dates back from the first visible one, clamped at 0: with 4 visible
                // first, 4-6 gives -2, so the strip scrolls to 0.
                titleList.smoothScrollToPosition(itemLeft-6 <= 0 ? 0 : itemLeft-6);
                break;
            case R.id.click_time_right:
                int itemRight = titleLinearLayoutManager.findLastVisibleItemPosition();
                // Jumps six dates past the last visible one, clamped to the last index: with 14
                // dates and 9 visible last, 15 exceeds 13, so the strip scrolls to 13.
                titleList.smoothScrollToPosition(itemRight+6 > titleData.size()-1 ? titleData.size()-1 : itemRight+6);
                break;
        }
    }
}
