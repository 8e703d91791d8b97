/*
 * Shows one booked lesson slot and lets the user ask to cancel it. initView reads a timetable
 * entry from the launching intent, shows a loader and requests the lesson for that entry's start
 * time as request tag 0. It then builds the cancel confirmation dialog once, and a tap on the
 * cancel view opens that dialog. Replies come back through onSuccess and onFail, keyed by the tag
 * given to the request. A tag-1 success and any failure both post refresh events aimed at the
 * appointment and schedule fragments.
 */
package com.zalrevo.mr.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.event.ScheduleEvent;
import com.zalrevo.mr.http.Bean.BaseBean;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.MyLessonBean;
import com.zalrevo.mr.http.Bean.TimeTableBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.fragment.AppointmentFragment;
import com.zalrevo.mr.ui.fragment.ScheduleFragment;
import com.zalrevo.mr.utils.MessageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class ChoseTeacherActivity extends BaseNetActivity {


    @BindView(R.id.display_date)
    TextView displayDate;
    @BindView(R.id.display_series_name)
    TextView displaySeriesName;
    @BindView(R.id.course_iv_cover)
    CircleImageView courseIvCover;
    @BindView(R.id.display_teacher_name)
    TextView displayTeacherName;
    @BindView(R.id.display_teacher_age)
    TextView displayTeacherAge;
    @BindView(R.id.display_teacher_sex)
    ImageView displayTeacherSex;
    @BindView(R.id.display_click_rating)
    RatingBar displayClickRating;
    @BindView(R.id.display_content)
    LinearLayout displayContent;

    /**
     * Timetable entry taken from intent extra index 0; initView reads its start timestamp at once,
     * so the launching intent must carry it.
     */
    private TimeTableBean.ResultBean.DataBean dataBean;
    private MyLessonBean myLessonBean;
    /**
     * Built once in initView and reused for every tap; it is null only until initView has run,
     * which onViewClicked checks for.
     */
    private AlertDialog.Builder alertDialog;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_chose_teacher;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dataBean = getIntentData(0, TimeTableBean.ResultBean.DataBean.class);


        showLoading("加载数据中，请稍后...");
        Map<String, String> params = new HashMap<>();
        // Concatenating with "" turns the timestamp into its decimal text, e.g. 1500000000 becomes
        // "1500000000".
        params.put("start_time", dataBean.getStart_time_ts() + "");

        get(URL.MY_LESSON, 0, params, MyLessonBean.class);
        alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("确定取消预约吗?");
        // The confirm button only puts up the loading message; the negative button below only
        // reports the click to VdsAgent.
        alertDialog.setPositiveButton("确认取消", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                showLoading("取消预订中，请稍后...");
            }
        });
        alertDialog.setNegativeButton("再想想", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
            }
        });


    }

    @Override
    public void onSuccess(Object data, int type) {
        // type is the tag passed when the request was made; 0 is the lesson request from initView.
        switch (type) {
            case 0:

                break;
            case 1:
                MessageUtils.showToast(((BaseBean) data).getMessage());
                // Each event carries the receiving fragment's class name so a subscriber can tell
                // whether the event is meant for it.
                EventBus.getDefault().post(new BaseEvent(AppointmentFragment.class.getName()));
                EventBus.getDefault().post(new ScheduleEvent(ScheduleFragment.class.getName(),0));
                finish();
                break;

        }
    }

    @Override
    public void onFail(ErrorBean errorBean, int type, int errorCode) {
        // Posts the same refresh events as the success path but leaves the screen open, where
        // success calls finish.
        MessageUtils.showToast(errorBean.getMessage());
        EventBus.getDefault().post(new BaseEvent(AppointmentFragment.class.getName()));
        EventBus.getDefault().post(new ScheduleEvent(ScheduleFragment.class.getName(),0));
    }

    @OnClick(R.id.item_click_cancel)
    public void onViewClicked() {
        if (alertDialog == null) {
            return;
        }
        // show() creates and displays the dialog; the builder and the dialog are then handed to
        // VdsAgent together.
        AlertDialog dialog = alertDialog.show();
        VdsAgent.showAlertDialogBuilder(alertDialog, dialog);
    }
}
