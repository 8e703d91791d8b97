/*
 * Runs the app's home screen: an unread-message badge, a banner carousel, a hot-teacher strip, a
 * newest-series strip and the user's own lessons. Each data set is fetched with get() under an
 * integer tag (0 for the message count, 1 to 4 from refresh()), and onSuccess/onFail switch on
 * that tag to refill the matching list and stop the pull-to-refresh spinner. EventBus events can
 * rerun refresh(), reload the avatar or badge, or deliver profile info that sets isJoinedOrg.
 * isJoinedOrg decides whether the teacher strip or the join button shows, and whether banner
 * targets other than web pages open anything. Joining an organisation goes from camera permission
 * to QR scan to onActivityResult, which posts the scanned code under tag 5; success arms
 * isNeedRefreshOrgInfo so the next profile event reloads the page once.
 */
package com.zalrevo.mr.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andsync.xpermission.XPermissionUtils;
import com.google.zxing.activity.CaptureActivity;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.IndexLessonAdapter;
import com.zalrevo.mr.adapter.NewCourseAdapter;
import com.zalrevo.mr.adapter.TeacherPicAdapter;
import com.zalrevo.mr.base.BaseFragment;
import com.zalrevo.mr.dao.DaoUtil;
import com.zalrevo.mr.event.BaseEvent;
import com.zalrevo.mr.event.MineEvent;
import com.zalrevo.mr.event.TypeEvent;
import com.zalrevo.mr.http.Bean.BannerBean;
import com.zalrevo.mr.http.Bean.BaseBean;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.Bean.HotTeacherBean;
import com.zalrevo.mr.http.Bean.InfoBean;
import com.zalrevo.mr.http.Bean.MessageBean;
import com.zalrevo.mr.http.Bean.MyLessonBean;
import com.zalrevo.mr.http.Bean.RecordStreamBean;
import com.zalrevo.mr.http.Bean.SeriesBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.CourseInfoActivity;
import com.zalrevo.mr.ui.CourseListActivity;
import com.zalrevo.mr.ui.FeedbackActivity;
import com.zalrevo.mr.ui.MessageActivity;
import com.zalrevo.mr.ui.PrepareActivity;
import com.zalrevo.mr.ui.SeriesActivity;
import com.zalrevo.mr.ui.TeacherActivity;
import com.zalrevo.mr.ui.TeacherInfoActivity;
import com.zalrevo.mr.ui.WebActivity;
import com.zalrevo.mr.ui.WebrtcActivity;
import com.zalrevo.mr.ui.views.GlideImageLoaderBanner;
import com.zalrevo.mr.utils.DialogUtil;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.PicUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IndexFragment extends BaseFragment {
    @BindView(R.id.display_msg_count)
    TextView displayMsgCount;
    @BindView(R.id.scroll_content)
    SwipeRefreshLayout scrollContent;
    @BindView(R.id.display_avatar)
    CircleImageView displayAvatar;
    @BindView(R.id.display_name)
    TextView displayName;
    @BindView(R.id.click_join_org)
    ImageView clickJoinOrg;
    @BindView(R.id.click_check_all_teacher)
    TextView clickCheckAllTeacher;
    @BindView(R.id.display_teacher_list_view)
    RecyclerView displayTeacherListView;
    @BindView(R.id.display_title_1)
    TextView displayTitle1;
    @BindView(R.id.display_banner)
    Banner displayBanner;
    @BindView(R.id.display_my_course_list_view)
    RecyclerView displayMyCourseListView;
    @BindView(R.id.display_my_lesson_layout)
    LinearLayout displayMyLessonLayout;
    @BindView(R.id.display_my_lesson_list_view)
    RecyclerView displayMyLessonListView;

    private IndexLessonAdapter indexLessonAdapter;
    private NewCourseAdapter newCourseAdapter;
    private TeacherPicAdapter teacherPicAdapter;
    /**
     * Each list is given to its adapter or the banner once in init and afterwards only cleared and
     * refilled, never reassigned, so the adapters keep seeing the same instance that
     * notifyDataSetChanged refers to.
     */
    private List<HotTeacherBean.ResultBean.DataBean> teacherPicList;
    private List<BannerBean.ResultBean.DataBean> banners;
    /**
     * Holds the banner image strings in the same order as banners, so carousel position i maps
     * back to banners.get(i) in the click handler.
     */
    private List<String> bannerList;
    private List<SeriesBean.ResultBean.DataBean> courseList;
    private List<MyLessonBean.ResultBean> lessonList;
    /**
     * Only a type-3 event sets this; until the first one arrives it stays false, so banner targets
     * 1 to 4 do nothing.
     */
    private boolean isJoinedOrg = false;
    /**
     * Armed by a successful join (tag 5) and consumed by the next type-3 event, so one join leads
     * to exactly one refresh().
     */
    private boolean isNeedRefreshOrgInfo = false;
    /**
     * These fields are filled from a lesson row on action type 2 and read later by getVideoAddress
     * and by onSuccess tag 6.
     */
    private long courseEndTime = 0;
    private long courseStartTime = 0;
    private String teacherId;
    private String teacherName;
    private String courseId;
    private String seriesId;
    /**
     * Last lesson reply; onAction types 0 and 1 read rows from it, while type 2 reads lessonList,
     * which onSuccess tag 4 fills from this same reply in the same order.
     */
    private MyLessonBean myLessonBean;

    /**
     * Takes no arguments; all state is built later in init.
     */
    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    @Override
    protected void init(View v) {
        // Wires the three lists to their adapters before any request is sent, so a reply arriving
        // right away already has a list and adapter to fill.
        scrollContent.setColorSchemeResources(R.color.colorAccent);
        // Loads the avatar for the stored login's uid; event type 1 later reloads it through
        // setMineAvatar instead.
        PicUtils.setAvatar(displayAvatar, DaoUtil.getLoginData().getUid());
        banners = new ArrayList<>();
        bannerList = new ArrayList<>();
        teacherPicList = new ArrayList<>();
        teacherPicAdapter = new TeacherPicAdapter(getActivity(), teacherPicList);
        LinearLayoutManager teacherLayoutManager = new LinearLayoutManager(getActivity());
        // Teacher pictures and series cards scroll sideways; the lesson list further down keeps
        // the default vertical layout.
        teacherLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        teacherLayoutManager.setReverseLayout(false);
        displayTeacherListView.setLayoutManager(teacherLayoutManager);
        displayTeacherListView.setAdapter(teacherPicAdapter);

        courseList = new ArrayList<>();
        newCourseAdapter = new NewCourseAdapter(getActivity(), courseList);
        LinearLayoutManager courseLayoutManager = new LinearLayoutManager(getActivity());
        courseLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        courseLayoutManager.setReverseLayout(false);
        displayMyCourseListView.setLayoutManager(courseLayoutManager);
        displayMyCourseListView.setAdapter(newCourseAdapter);

        lessonList = new ArrayList<>();
        indexLessonAdapter = new IndexLessonAdapter(getActivity(), lessonList);
        LinearLayoutManager lessonLayoutManager = new LinearLayoutManager(getActivity());
        lessonLayoutManager.setSmoothScrollbarEnabled(true);
        lessonLayoutManager.setAutoMeasureEnabled(true);
        displayMyLessonListView.setLayoutManager(lessonLayoutManager);
        // With nested scrolling off and auto-measure on, the vertical lesson list is sized to its
        // content and scrolls with the outer page rather than on its own.
        displayMyLessonListView.setHasFixedSize(true);
        displayMyLessonListView.setNestedScrollingEnabled(false);
        displayMyLessonListView.setAdapter(indexLessonAdapter);

        // The image loader has to be in place before onSuccess tag 1 calls setImages and start.
        displayBanner.setImageLoader(new GlideImageLoaderBanner());
        // The badge count is requested here and on event type 2 but not in refresh(), so pulling
        // to refresh leaves the badge alone.
        getMsgCount();
        refresh();
    }

    /**
     * limit is "0" because onSuccess tag 0 reads only the unread total from the reply, never any
     * message items.
     */
    private void getMsgCount() {
        Map<String, String> params = new HashMap<>();
        params.put("skip", "0");
        params.put("limit", "0");
        params.put("notice_type", "0");
        get(URL.MESSAGES, 0, params, MessageBean.class);
    }

    /**
     * 轮播banner图片
     */
    private void getBanners() {
        get(URL.BANNER, 1, BannerBean.class);
    }

    /**
     * 获取热门老师列表
     */
    private void getTeacher() {
        // Asks for at most six hot teachers, starting at the first.
        Map<String, String> params = new HashMap<>();
        params.put("skip", "0");
        params.put("limit", "6");
        params.put("is_hot", "1");
        get(URL.S_TEACHERS, 2, params, HotTeacherBean.class);
    }

    /**
     * 获取系列课程
     */
    private void getSeries() {
        // Asks for at most six series ordered by "new".
        Map<String, String> params = new HashMap<>();
        params.put("skip", "0");
        params.put("limit", "6");
        params.put("order_by", "new");
        get(URL.SERIES, 3, params, SeriesBean.class);
    }

    private void getMyLesson() {
        // Asks for at most twenty of the user's lessons; tag 4 hides the whole section when none
        // come back.
        Map<String, String> params = new HashMap<>();
        params.put("skip", "0");
        params.put("limit", "20");
        params.put("is_all", "false");
        get(URL.MY_LESSON, 4, params, MyLessonBean.class);
    }

    /**
     * Sends the four page requests together under tags 1 to 4; their replies can arrive in any
     * order. Called from init, pull-to-refresh, event type 0 and the type-3 event after a join.
     */
    private void refresh() {
        getBanners();
        getTeacher();
        getSeries();
        getMyLesson();
    }

    @Override
    protected void initListener() {
        // The gesture only restarts the requests; the spinner is turned off in onSuccess/onFail
        // for tags 1 to 4.
        scrollContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        displayBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes banners directly, which works because bannerList was built from
                // banners in the same order.
                String url = banners.get(position).getUrl();
                // A URL with a query string is a business banner. Its "target" value picks the
                // screen: 0 web page, 1 prepare, 2 course info, 3 course list, 4 teacher info. The
                // web page opens without the query part, and an unknown target does nothing. A URL
                // ending in "?" has an empty query and opens as a web page.
                if (url.contains("?")) {
                    //业务轮播图
                    String webUrl = url.split("\\?")[0];
                    // The -1 limit keeps a trailing empty piece: "page?".split("\\?") gives
                    // ["page"], so [1] would throw, while with -1 it gives ["page", ""]. For
                    // "a?b?c" the web URL is "a" and the query is only "b".
                    String params = url.split("\\?", -1)[1];
                    if (params.length() > 0) {
                        // Example: "target=2&series_id=7&course_id=9" gives target "2", which
                        // opens CourseInfoActivity with "7" and "9".
                        Map<String, String> map = getValue(params);
                        if (map.containsKey("target")) {
                            switch (map.get("target")) {
                                case "0":
                                    startActivity(WebActivity.class, webUrl);
                                    break;
                                case "1":
                                    // Targets 1 to 4 are silently ignored while isJoinedOrg is
                                    // false; a missing id key passes null to the started screen.
                                    if (isJoinedOrg) {
                                        //跳转到准备上课界面
                                        startActivity(PrepareActivity.class, map.get("course_id"));
                                    }
                                    break;
                                case "2":
                                    if (isJoinedOrg) {
                                        //跳转到课程详情页
                                        startActivity(CourseInfoActivity.class, map.get("series_id"), map.get("course_id"));
                                    }
                                    break;
                                case "3":
                                    if (isJoinedOrg) {
                                        //跳转到系列课程页
                                        startActivity(CourseListActivity.class, map.get("series_id"));
                                    }
                                    break;
                                case "4":
                                    if (isJoinedOrg) {
                                        //跳转到老师详情页
                                        startActivity(TeacherInfoActivity.class, map.get("teacher_id"));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            startActivity(WebActivity.class, webUrl);
                        }
                    } else {
                        startActivity(WebActivity.class, webUrl);
                    }
                } else {
                    // A URL with no "?" is opened whole as a web page.
                    startActivity(WebActivity.class, banners.get(position).getUrl());
                }
            }
        });

        // Action types from the lesson adapter: 0 opens course details, 1 opens preparation, 2
        // opens the video call screen; any other type does nothing.
        indexLessonAdapter.setOnActionListener(new IndexLessonAdapter.OnActionListener() {
            @Override
            public void onAction(int position, int type) {
                switch (type) {
                    //查看课程详情
                    case 0:
                        // Reads the row from myLessonBean rather than lessonList; both hold the
                        // same items in the same order after tag 4.
                        startActivity(CourseInfoActivity.class, myLessonBean.getResult().get(position).getSeries_id(), myLessonBean.getResult().get(position).getCourse_id());
                        break;
                    //准备上课
                    case 1:
                        startActivity(PrepareActivity.class, myLessonBean.getResult().get(position).getCourse_id());
                        break;
                    case 2:
                        // Copies the row into fields first, because getVideoAddress reads them
                        // from there instead of from its arguments.
                        MyLessonBean.ResultBean bean = lessonList.get(position);
                        seriesId = bean.getSeries_id();
                        courseId = bean.getCourse_id();
                        teacherId = bean.getTeacher_id();
                        teacherName = bean.getTeacher_name();
                        courseStartTime = bean.getStart_time();
                        courseEndTime = bean.getEnd_time();
                        getVideoAddress(bean.getLesson_id(), bean.getStart_time());
                        break;
                }
            }
        });
    }

    private void getVideoAddress(String lessonId, long startTime) {
        // Passes an empty string as the third argument, where onSuccess tag 6 passes the live URI
        // from a record-stream reply.
        startActivity(WebrtcActivity.class, seriesId, courseId, "", teacherId, teacherName, true, courseEndTime, courseStartTime, lessonId);
    }

    /**
     * 解析url中的查询参数
     */
    private Map<String, String> getValue(String params) {
        // Turns "a=1&b=2" into {a=1, b=2}. A repeated key keeps its last value. A pair without
        // "=" or with nothing after it, such as "a" or "a=", gives a="". Only the text between the
        // first and second "=" is kept, so "a=b=c" gives a=b.
        Map<String, String> map = new HashMap<>();
        // Callers pass only non-empty text, since the banner handler checks the length first.
        String[] paramList = params.split("&");
        for (int i = 0; i < paramList.length; i++) {
            // Appending "=" ensures the split has at least two pieces, and the -1 limit keeps the
            // trailing empty one: "a" becomes "a=", which splits to ["a", ""].
            map.put(paramList[i].split("=")[0], (paramList[i] + "=").split("=", -1)[1]);
        }
        return map;
    }

    @Override
    public void onSuccess(Object obj, int type) {
        // type is the tag given to get/post: 0 message count, 1 banners, 2 teachers, 3 series, 4
        // lessons, 5 join organisation, 6 record stream.
        switch (type) {
            case 0:
                MessageBean messageBean = (MessageBean) obj;
                // Example: 150 unread shows "99+", 5 shows "5", and 0 hides the badge.
                if (messageBean.getResult().getUnread_total() > 99) {
                    displayMsgCount.setVisibility(View.VISIBLE);
                    displayMsgCount.setText("99+");
                } else if (messageBean.getResult().getUnread_total() > 0) {
                    displayMsgCount.setVisibility(View.VISIBLE);
                    displayMsgCount.setText(messageBean.getResult().getUnread_total() + "");
                } else {
                    displayMsgCount.setVisibility(View.GONE);
                }
                break;
            case 1:
                BannerBean bannerBean = (BannerBean) obj;
                banners.clear();
                // The reply replaces the old banners wholesale, and bannerList is rebuilt from it
                // so positions stay aligned.
                banners.addAll(bannerBean.getResult().getData());
                bannerList.clear();
                if (banners.size() > 0) {
                    displayBanner.setVisibility(View.VISIBLE);
                    for (int i = 0; i < banners.size(); i++) {
                        bannerList.add(banners.get(i).getImg());
                    }
                    displayBanner.setImages(bannerList);
                    // start() is called after setImages so the carousel runs with the new images.
                    displayBanner.start();
                } else {
                    displayBanner.setVisibility(View.GONE);
                }
                if (scrollContent.isRefreshing() && httpCalls.size() == 0) {
                    scrollContent.setRefreshing(false);
                }
                break;
            case 2:
                HotTeacherBean teacherBean = (HotTeacherBean) obj;
                teacherPicList.clear();
                teacherPicList.addAll(teacherBean.getResult().getData());
                teacherPicAdapter.notifyDataSetChanged();
                // The spinner stops only once httpCalls is empty, so whichever of the banner,
                // teacher, series and lesson responses comes last ends it.
                if (scrollContent.isRefreshing() && httpCalls.size() == 0) {
                    scrollContent.setRefreshing(false);
                }
                break;
            case 3:
                SeriesBean seriesBean = (SeriesBean) obj;
                courseList.clear();
                courseList.addAll(seriesBean.getResult().getData());
                newCourseAdapter.notifyDataSetChanged();
                if (scrollContent.isRefreshing() && httpCalls.size() == 0) {
                    scrollContent.setRefreshing(false);
                }
                break;
            case 4:
                myLessonBean = (MyLessonBean) obj;
                lessonList.clear();
                lessonList.addAll(myLessonBean.getResult());
                indexLessonAdapter.notifyDataSetChanged();
                if (scrollContent.isRefreshing() && httpCalls.size() == 0) {
                    scrollContent.setRefreshing(false);
                }

                // The whole "my lessons" section is hidden when the reply has no lessons.
                if (lessonList.size() > 0) {
                    displayMyLessonLayout.setVisibility(View.VISIBLE);
                } else {
                    displayMyLessonLayout.setVisibility(View.GONE);
                }
                break;
            case 5:
                // Shows the server's message and posts a MineEvent aimed at MineFragment with code
                // 1; the page reload itself waits for the next type-3 event, which reads
                // isNeedRefreshOrgInfo.
                BaseBean baseBean = (BaseBean) obj;
                MessageUtils.showToast(baseBean.getMessage());
                isNeedRefreshOrgInfo = true;
                EventBus.getDefault().post(new MineEvent(MineFragment.class.getName(), 1));
                break;
            case 6:
                RecordStreamBean streamBean = (RecordStreamBean) obj;
                startActivity(WebrtcActivity.class, seriesId, courseId, streamBean.getResult().getUris().getLive(), teacherId, teacherName, true, courseEndTime, courseStartTime, "lessonId");
                break;
        }
    }

    @Override
    public void onFail(ErrorBean errorMsg, int type, int code) {
        // Failures keep whatever data was shown before; tags 1 to 4 only settle the spinner and
        // banner visibility, and a failed message count leaves the badge unchanged.
        switch (type) {
            case 1:
                // Example: three banners loaded earlier and a later refresh fails, so the carousel
                // stays visible with those three.
                if (banners.size() > 0) {
                    displayBanner.setVisibility(View.VISIBLE);
                } else {
                    displayBanner.setVisibility(View.GONE);
                }
                if (scrollContent.isRefreshing() && httpCalls.size() == 0) {
                    scrollContent.setRefreshing(false);
                }
                break;
            case 2:
                if (scrollContent.isRefreshing() && httpCalls.size() == 0) {
                    scrollContent.setRefreshing(false);
                }
                break;
            case 3:
                if (scrollContent.isRefreshing() && httpCalls.size() == 0) {
                    scrollContent.setRefreshing(false);
                }
                break;
            case 4:
                if (scrollContent.isRefreshing() && httpCalls.size() == 0) {
                    scrollContent.setRefreshing(false);
                }
                break;
            case 5:
                MessageUtils.showToast(errorMsg.getMessage());
                break;
            case 6:
                // Tag 6 failure shows a fixed notice instead of the server's message, then falls
                // into the empty default.
                MessageUtils.showToast("暂无可以播放的直播或者录播视频");
            default:
                break;
        }
    }

    @Override
    public void onEventMessage(BaseEvent baseEvent) {
        // Every event is cast to TypeEvent, so any other BaseEvent subtype delivered here would
        // throw ClassCastException.
        TypeEvent event = (TypeEvent) baseEvent;
        switch (event.getType()) {
            case 0:
                refresh();
                break;
            case 1:
                // Type 1 reloads the avatar for the same stored uid that init used.
                PicUtils.setMineAvatar(displayAvatar, DaoUtil.getLoginData().getUid());
                break;
            case 2:
                getMsgCount();
                break;
            case 3:
                InfoBean infoBean = (InfoBean) event.getObject();
                displayName.setText(infoBean.getResult().getEn_name());
                // The join flag also switches the first section between the hot-teacher strip with
                // its "see all" link and the join button.
                isJoinedOrg = infoBean.getResult().isIs_joined_org();
                if (isJoinedOrg) {
                    clickJoinOrg.setVisibility(View.GONE);
                    displayTitle1.setText("热门老师");
                    displayTeacherListView.setVisibility(View.VISIBLE);
                    clickCheckAllTeacher.setVisibility(View.VISIBLE);
                } else {
                    clickJoinOrg.setVisibility(View.VISIBLE);
                    displayTitle1.setText("加入机构");
                    displayTeacherListView.setVisibility(View.GONE);
                    clickCheckAllTeacher.setVisibility(View.GONE);
                }
                // The flag is cleared before refresh() so a later profile event does not reload
                // again.
                if (isNeedRefreshOrgInfo) {
                    isNeedRefreshOrgInfo = false;
                    refresh();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each bound id opens its own screen, except the join button, which starts the camera
     * permission and scan flow.
     */
    @OnClick({R.id.click_check_all_teacher, R.id.click_check_all_course, R.id.click_feedback, R.id.click_join_org, R.id.click_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_check_all_teacher:
                startActivity(TeacherActivity.class);
                break;
            case R.id.click_check_all_course:
                startActivity(SeriesActivity.class);
                break;
            case R.id.click_feedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.click_message:
                startActivity(MessageActivity.class);
                break;
            case R.id.click_join_org:
                doMorePermission();
                break;
        }
    }

    private void doMorePermission() {
        // Returns early while DialogUtil reports a dialog already showing, so taps don't stack
        // permission prompts.
        if (DialogUtil.isIsDialogShowing()) {
            return;
        }
        // Permission request code 16; once granted, the scanner starts with request code 0, whose
        // result arrives in onActivityResult.
        XPermissionUtils.requestPermissions(getActivity(), 16, new String[]{Manifest.permission.CAMERA},
                new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        //扫描二维码
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);
                        startActivityForResult(intent, 0);
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                        // Builds the label for the denied camera permission followed by a
                        // separator; if camera isn't among the denied entries the label stays
                        // empty.
                        StringBuilder sb = new StringBuilder();
                        for (String permission : deniedPermissions) {
                            if (permission.equals(Manifest.permission.CAMERA)) {
                                sb.append("相机、");
                            }
                        }
                        if (sb.length() > 0) {
                            // Drops the trailing separator character left by the loop.
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        MessageUtils.showToast("获取" + sb.toString() + "权限失败");
                        // When the user chose to always deny, it also calls
                        // DialogUtil.showPermissionManagerDialog with the same label.
                        if (alwaysDenied) {
                            DialogUtil.showPermissionManagerDialog(getActivity(), sb.toString());
                        }
                    }
                });
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_index;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only null data counts as a cancelled scan; requestCode and resultCode are not checked.
        if (data != null) {
            String result = data.getStringExtra("qrcode_result");
            try {
                // The scanned text is expected to be Base64 of "qcode:<code>"; text that isn't
                // valid Base64 makes Base64.decode throw IllegalArgumentException, which the catch
                // below shows as an invalid-code toast.
                result = new String(Base64.decode(result, Base64.DEFAULT));
                String[] res = result.split(":");
                // Example: decoded "qcode:AB12" splits to ["qcode", "AB12"], so "AB12" is posted
                // under tag 5; "qcode:a:b" splits into three parts and is rejected.
                if (res.length == 2 && "qcode".equals(res[0])) {
                    post(URL.JOIN_ORG, new String[]{res[1]}, 5, BaseBean.class);
                } else {
                    MessageUtils.showToast("无效的二维码");
                }
            } catch (Exception e) {
                MessageUtils.showToast("无效的二维码" + e.getMessage());
            }
        } else {
            MessageUtils.showToast(getActivity(), "取消扫描");
        }
    }
}
