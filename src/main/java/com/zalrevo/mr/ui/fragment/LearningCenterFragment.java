/*
 * Shows the user's booked lessons as a paged pull-to-refresh list, lets a lesson be cancelled
 * after a confirmation dialog, and opens a lesson's live or recorded stream. Three requests share
 * onSuccess and onFail and are told apart by request type: 0 loads a page from URL.MY_LESSON, 1
 * cancels through URL.CANCEL, and 2 fetches stream addresses from URL.RECORD_STREAM. onCheckLive
 * stores the chosen lesson's details in fields before request 2, and the reply handler reads them
 * back to start the player, so overlapping stream lookups would share those fields. Events of type
 * 0, 1 and 2 update the greeting, reload the avatar or refresh the list.
 */
package com.zalrevo.mr.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.CourseAxisAdapter;
import com.zalrevo.mr.base.BaseFragment;
import com.zalrevo.mr.dao.DaoUtil;
import com.zalrevo.mr.dialog.CancelCourseDialog;
import com.zalrevo.mr.dialog.CancelCourseFailDialog;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.event.TypeEvent;
import com.zalrevo.mr.http.Bean.BaseBean;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.InfoBean;
import com.zalrevo.mr.http.Bean.MyLessonBean;
import com.zalrevo.mr.http.Bean.RecordStreamBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.PlayerActivity;
import com.zalrevo.mr.ui.WebrtcActivity;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.PicUtils;
import com.zalrevo.mr.utils.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LearningCenterFragment extends BaseFragment {
    private CourseAxisAdapter courseAxisAdapter;
    /**
     * Number of lessons already held. It is sent as skip, and zero means the next page reply
     * replaces data.
     */
    private int itemCount = 0;
    /**
     * Page size sent with every list request.
     */
    private int limit = 20;
    /**
     * The adapter is given this same list instance, so the positions it reports index into it.
     */
    private List<MyLessonBean.ResultBean> data = new ArrayList<>();

    public static LearningCenterFragment newInstance() {
        return new LearningCenterFragment();
    }

    @BindView(R.id.display_avatar)
    CircleImageView displayAvatar;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.display_name)
    TextView displayName;
    @BindView(R.id.display_days)
    TextView displayDays;

    @Override
    protected void init(View sourceView) {
        PicUtils.setAvatar(displayAvatar, DaoUtil.getLoginData().getUid());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        courseAxisAdapter = new CourseAxisAdapter(getActivity(), data);
        courseAxisAdapter.setOnCancelClick(new CourseAxisAdapter.OnItemButtonClick() {
            @Override
            public void onClick(final int position) {
                // Only the position is passed on; the lesson id is read from data when the user
                // confirms, not at this point.
                cancelCourse(position);
            }

            @Override
            public void onCheckLive(int position) {
                // Details are copied into fields because the stream reply in onSuccess case 2 has
                // no reference to the row that was tapped.
                MyLessonBean.ResultBean bean=data.get(position);
                lessonId = bean.getLesson_id();
                seriesId = bean.getSeries_id();
                courseId = bean.getCourse_id();
                teacherId = bean.getTeacher_id();
                teacherName = bean.getTeacher_name();
                courseEndTime = bean.getEnd_time();
                courseStartTime = bean.getStart_time();
                showLoading("获取数据中，请稍后");
                // Status 4 is the only value treated as live; any other status looks for a
                // recording instead.
                if (bean.getStatus() == 4) {
                    isLive = true;
                } else {
                    isLive = false;
                }

                getVideoAddress(lessonId,bean.getStart_time());
            }
        });
        recyclerView.setAdapter(new LRecyclerViewAdapter(courseAxisAdapter));
        recyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
    }

    private String lessonId, seriesId, courseId, teacherId, teacherName;
    private long courseEndTime = 0, courseStartTime = 0;
    private boolean isLive = false;

    private void cancelCourse(final int position) {
        CancelCourseDialog dialog = new CancelCourseDialog(getActivity());
        dialog.setOnConfirmListener(new CancelCourseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                showLoading("取消中，请稍后...");
                // Request type 1; both success and failure refresh the list afterwards so the
                // lesson's new state is reloaded.
                put(URL.CANCEL, new String[]{data.get(position).getLesson_id()}, 1, BaseBean.class);
            }
        });
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    @Override
    protected void getDataFromServer() {
        // Example: the first load sends skip=0 and limit=20; if 20 lessons come back, load more
        // sends skip=20 and limit=20.
        Map<String, String> params = new HashMap<>();
        params.put("skip", "" + itemCount);
        params.put("limit", "" + limit);
        get(URL.MY_LESSON, 0, params, MyLessonBean.class);
    }

    private void getVideoAddress(String lessonId, long startTime) {
        Locale.setDefault(Locale.CHINA);
        TimeUtil.stampToDate(startTime, "yyyy-MM-dd'T'HH:mm:ss'Z'");
        Map<String, String> params = new HashMap<>();
        get(URL.RECORD_STREAM, new String[]{lessonId}, 2, params, RecordStreamBean.class);
    }

    /**
     * Clears the no-more flag that an earlier empty page may have set, since it would otherwise
     * keep load more disabled after the refresh.
     */
    private void refresh() {
        itemCount = 0;
        recyclerView.setNoMore(false);
        getDataFromServer();
    }

    private MyLessonBean myLessonBean;

    @Override
    protected void initListener() {
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load more reuses getDataFromServer, which pages from the current itemCount
                // without resetting it.
                getDataFromServer();
            }
        });
    }

    @Override
    public void onEventMessage(BaseEvent baseEvent) {
        TypeEvent event = (TypeEvent) baseEvent;
        switch (event.getType()) {
            case 0:
                // Type 0 events must carry an InfoBean; an empty English name gets a fixed
                // greeting without a name.
                InfoBean infoBean = (InfoBean) event.getObject();
                if (TextUtils.isEmpty(infoBean.getResult().getEn_name())) {
                    displayName.setText("小朋友，你已经和加糖在一起");
                } else {
                    displayName.setText(infoBean.getResult().getEn_name() + "，你已经和加糖在一起");
                }
                displayDays.setText(infoBean.getResult().getTogether_days() + "天");
                break;
            case 1:
                PicUtils.setAvatar(displayAvatar, DaoUtil.getLoginData().getUid());
                break;
            case 2:
                refresh();
                break;
        }
    }

    @Override
    public void onSuccess(Object obj, int requestType) {
        switch (requestType) {
            case 0:
                myLessonBean = (MyLessonBean) obj;
                // Example: with itemCount 20 and a page of 5, data grows to 25 and the next load
                // more sends skip=25; an empty page sets no-more so load more stops.
                if (itemCount == 0) {
                    data.clear();
                }
                data.addAll(myLessonBean.getResult());
                itemCount = data.size();
                recyclerView.refreshComplete(myLessonBean.getResult().size());
                if (myLessonBean.getResult().size() == 0) {
                    recyclerView.setNoMore(true);
                }
                courseAxisAdapter.notifyDataSetChanged();
                break;
            case 1:
                // A successful cancel shows the server's message and reloads from the first page.
                MessageUtils.showToast(((BaseBean) obj).getMessage());
                refresh();
                break;
            case 2:
                RecordStreamBean recordStreamBean = (RecordStreamBean) obj;
                // Live lessons go to WebrtcActivity with the live URI and the lesson id. Others go
                // to PlayerActivity with the recording URI, or show a toast when there is none.
                if (isLive) {
                    startActivity(WebrtcActivity.class, seriesId, courseId, recordStreamBean.getResult().getUris().getLive(), teacherId, teacherName, isLive, courseEndTime, courseStartTime, lessonId);
                } else {
                    if(TextUtils.isEmpty(recordStreamBean.getResult().getUris().getRecord())){
                        MessageUtils.showToast("暂无可以播放的录播视频");
                    }else{
                        startActivity(PlayerActivity.class, seriesId, courseId, recordStreamBean.getResult().getUris().getRecord(), teacherId, teacherName, isLive, courseEndTime, courseStartTime);
                    }
                }
                break;
        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int requestType, int code) {
        switch (requestType) {
            case 0:
                // A failed page load only ends the refresh state; itemCount is unchanged, so a
                // retry asks for the same skip.
                recyclerView.refreshComplete(0);
                break;
            case 1:
                // A failed cancel shows a dialog and still refreshes, so the list reflects the
                // server's current state.
                CancelCourseFailDialog dialog = new CancelCourseFailDialog(getActivity());
                dialog.show();
                VdsAgent.showDialog(dialog);
                refresh();
                break;
            case 2:
                // One toast covers a failed lookup for both live and recorded lessons.
                MessageUtils.showToast("暂无可以播放的直播或录播视频");
                break;
        }
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_learning_center;
    }
}
