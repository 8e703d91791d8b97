/*
 * Shows a live remote video stream over WebRTC and, beneath it, the course details fetched for
 * that stream. initView reads the launch extras, sets up the gesture and overlay controls,
 * requests the course info, starts a countdown to one minute past the end time, then joins two
 * rooms keyed by lessonId. The countdown also acts as a watchdog: it rejoins both rooms while no
 * stream is attached, and when it finishes it releases the client. onPause releases the client and
 * sets isNeedReload so that onResume rebuilds it. Rotation switches between a portrait layout and
 * an immersive landscape layout.
 */
package com.zalrevo.mr.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.leon.webrtcsdk.WebRtcClient;
import com.qiniu.util.StringUtils;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.event.TypeEvent;
import com.zalrevo.mr.http.Bean.CourseInfoBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.fragment.IndexFragment;
import com.zalrevo.mr.ui.fragment.LearningCenterFragment;
import com.zalrevo.mr.utils.LogUtil;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.PicUtils;
import com.zalrevo.mr.utils.TimeUtil;
import com.zalrevo.mr.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

public class WebrtcActivity extends BaseNetActivity {


    @BindView(R.id.remote_call)
    SurfaceViewRenderer remoteCall;
    @BindView(R.id.player_button_full_screen)
    ImageView playerButtonFullScreen;
    @BindView(R.id.display_teacher_avatar)
    CircleImageView displayTeacherAvatar;
    @BindView(R.id.display_teacher_name)
    TextView displayTeacherName;
    @BindView(R.id.display_tips)
    TextView displayTips;
    @BindView(R.id.display_loading_text)
    TextView displayLoadingText;
    @BindView(R.id.display_play_time)
    TextView displayPlayTime;
    @BindView(R.id.display_progress_volume)
    ProgressBar displayProgressVolume;
    @BindView(R.id.display_volume)
    LinearLayout displayVolume;
    @BindView(R.id.display_progress_brightness)
    ProgressBar displayProgressBrightness;
    @BindView(R.id.display_brightness)
    LinearLayout displayBrightness;
    @BindView(R.id.display_teacher_info)
    FrameLayout displayTeacherInfo;
    @BindView(R.id.player_overlay)
    FrameLayout playerOverlay;
    @BindView(R.id.player_container)
    FrameLayout playerContainer;
    @BindView(R.id.display_name)
    TextView displayName;
    @BindView(R.id.display_description)
    TextView displayDescription;
    @BindView(R.id.display_word_total)
    TextView displayWordTotal;
    @BindView(R.id.display_words)
    TextView displayWords;
    @BindView(R.id.display_knowledge_title)
    LinearLayout displayKnowledgeTitle;
    @BindView(R.id.display_phrases_total)
    TextView displayPhrasesTotal;
    @BindView(R.id.display_phrases)
    TextView displayPhrases;
    @BindView(R.id.display_sentences_total)
    TextView displaySentencesTotal;
    @BindView(R.id.display_sentences)
    TextView displaySentences;
    @BindView(R.id.display_extra_knowledge_title)
    LinearLayout displayExtraKnowledgeTitle;
    @BindView(R.id.display_extra_knowledge)
    TextView displayExtraKnowledge;
    @BindView(R.id.display_content)
    NestedScrollView displayContent;
    @BindView(R.id.display_share_layout)
    FrameLayout displayShareLayout;
    @BindView(R.id.click_cancel_record)
    TextView clickCancelRecord;
    @BindView(R.id.click_stop_record)
    ImageView clickStopRecord;
    @BindView(R.id.click_record)
    ImageView clickRecord;
    @BindView(R.id.click_back)
    ImageView clickBack;

    private String seriesId;
    private String courseId;
    private String urlToStream;
    private String teacherId;
    private String teacherName;

    private boolean isLive = false;
    private long courseEndTime = 0;
    private long courseStartTime = 0;
    private CourseInfoBean courseInfoBean;
    private String lessonId;
    private CountDownTimer countDownTimer;
    /**
     * Layout mode that screenModeChange flips: 0 is the portrait layout with the course details, 1
     * is the landscape full-screen layout; the button, back key and toggleFullscreen all branch on
     * it.
     */
    private int mCurrentRenderRotation;
    private float touchDownX;
    private float touchDownY;
    /**
     * True from ACTION_DOWN to ACTION_UP on the player, so the delayed overlay hide leaves the
     * overlay up while a finger is still adjusting volume or brightness.
     */
    private boolean isOperating = false;
    /**
     * Milliseconds the control overlay stays up after it is shown or after a volume key press
     * before runnableOverlay hides it.
     */
    final long timeToDisappear = 5000;
    private Handler handlerOverlay;
    private Runnable runnableOverlay;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusTextMode(false);

        // Extras are read by position, so these indexes must match the order in which the
        // launching screen supplied them.
        seriesId = getIntentData(0, String.class);
        courseId = getIntentData(1, String.class);
        urlToStream = getIntentData(2, String.class);
        teacherId = getIntentData(3, String.class);
        teacherName = getIntentData(4, String.class);
        // The targets of indexes 5 to 7 are primitives, so a null returned for any of those extras
        // would throw when unboxed.
        isLive = getIntentData(5, Boolean.class);
        courseEndTime = getIntentData(6, Long.class);
        courseStartTime = getIntentData(7, Long.class);
        lessonId = getIntentData(8, String.class);


        // An index of 0 changes nothing and only syncs the volume bar with the current call
        // volume; initBrightness does the same for the window brightness from the system setting.
        setVolume(0);
        initBrightness(getSystemBrightness());
        setupControls();


        // The course info arrives later in onSuccess, which fills the detail views below the
        // player.
        showLoading("数据加载中,请稍后...");
        get(URL.COURSE_INFO, new String[]{seriesId, courseId}, 0, CourseInfoBean.class);

        PicUtils.setAvatar(displayTeacherAvatar, teacherId);

        displayTeacherName.setText(teacherName + "");

        // The countdown is started before the client exists; its tick handler checks webRtcClient
        // for null, so early ticks do nothing.
        initCountDownTimer();
        remoteCall.setKeepScreenOn(true);
        remoteCall.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);

        // initSurface has to follow initWebrtc, which is what creates webRtcClient.
        initWebrtc();
        webRtcClient.initSurface(remoteCall);
    }

    private WebRtcClient webRtcClient;
    private boolean isConnected = false;
    private long reJoinRoomCount = System.currentTimeMillis();//重新连接计时
    /**
     * Minimum gap in milliseconds between rejoin attempts; the tick handler compares it with the
     * time elapsed since reJoinRoomCount.
     */
    private long REJOIN_TIME = 10 * 1000;

    /**
     * Builds a fresh client, registers the listener that drives isConnected and the loading text,
     * and joins both rooms. Clearing isNeedReload here means a later onResume will not build a
     * second client unless onPause releases this one first.
     */
    private void initWebrtc() {
        isNeedReload = false;
        webRtcClient = new WebRtcClient(WebrtcActivity.this);
        webRtcClient.setOnWebrtcListener(new WebRtcClient.OnWebrtcListener() {

            @Override
            public void onJoinRoom(String roomId) {
                LogUtil.e(TAG, "加入" + roomId + "成功！");
            }

            // A message that is not JSON or has no payload key raises JSONException, which is
            // printed and otherwise ignored.
            @Override
            public void OnMessage(String from, String message) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    LogUtil.e(TAG, from + ":" + jsonObject.getString("payload"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            // Only a non-null track counts as a connection; until one arrives isConnected stays
            // false and the watchdog keeps rejoining every REJOIN_TIME.
            @Override
            public void onAddStream(String roomId, String socketId, VideoTrack videoTrack) {
                Log.e("TAG", "onAddStream:" + socketId);
                if (videoTrack != null) {
                    videoTrack.addSink(remoteCall);
                    isConnected = true;
                    displayLoadingText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRemoveRoom(String roomId, String socketId) {
                LogUtil.e(TAG, socketId + "离开房间:" + roomId);
                isConnected = false;
                // Restarting the rejoin clock makes the watchdog wait a full REJOIN_TIME after the
                // remote side leaves before its first retry.
                reJoinRoomCount = System.currentTimeMillis();

                displayLoadingText.setVisibility(View.VISIBLE);
                // Clearing the renderer stops the last frame of the departed stream from staying
                // on screen.
                remoteCall.clearImage();
            }
        });

        // The same two rooms, with the same flags, are left and rejoined by the watchdog, so any
        // change to these names must be made in both places.
        webRtcClient.joinRoom(lessonId, true, false);
        webRtcClient.joinRoom("Teacher_" + lessonId, false, true);
    }

    // 初始化定时器信息
    private void initCountDownTimer() {
        long systemTime = System.currentTimeMillis();

        // 多加一分钟
        long dead_time = courseEndTime * 1000 + 60 * 1000;
        LogUtil.e("TAG", "Class end time:" + TimeUtil.stampToDate(dead_time, "yyyy-MM-dd HH:mm:ss"));
        // 设置程序运行的时间，以及开始倒计时的间隔时间
        countDownTimer = new CountDownTimer(dead_time - systemTime, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 每隔1000毫秒打印一次剩余时间
                LogUtil.e("TAG", "倒计时：" + millisUntilFinished / 1000 + "秒");
                if (!isConnected && webRtcClient != null) {//检测到webrtc是否连接成功,时间超过重新连接时间,重新连接webrtc
                    // Example: if the stream was removed at 100,000 ms, ticks up to 110,000 ms see
                    // a gap of at most 10,000 and skip; the first tick past that leaves and
                    // rejoins both rooms and restarts the clock, so attempts repeat about every 11
                    // seconds while unconnected.
                    if (System.currentTimeMillis() - reJoinRoomCount > REJOIN_TIME) {
                        reJoinRoomCount = System.currentTimeMillis();
                        webRtcClient.leaveRoom(lessonId);
                        webRtcClient.leaveRoom("Teacher_" + lessonId);
                        webRtcClient.joinRoom(lessonId, true, false);
                        webRtcClient.joinRoom("Teacher_" + lessonId, false, true);
                    }
                }

            }

            @Override
            public void onFinish() {
                // Posts type events through EventBus to the index and learning-center fragments
                // once the live session has ended.
                EventBus.getDefault().post(new TypeEvent(IndexFragment.class.getName(), 0));
                EventBus.getDefault().post(new TypeEvent(LearningCenterFragment.class.getName(), 2));
                remoteCall.setKeepScreenOn(false);
                displayTips.setText("此次直播结束，小朋友的英语又进步了一点哦~");
                displayTips.setVisibility(View.VISIBLE);
                displayLoadingText.setVisibility(View.GONE);
                // Nulling the client stops the watchdog, which checks for null. It also makes the
                // later release calls in onPause, onBackPressed and onDestroy skip it, and an
                // onResume after the class has ended builds no new one.
                isNeedReload = false;
                if (webRtcClient != null) {
                    webRtcClient.release();
                    webRtcClient = null;
                }

            }
        };
        countDownTimer.start();
    }

    // 旋转屏幕后的改变
    private void screenModeChange() {
        // The mode flips on every call and never reads the new configuration, so it stays in step
        // with the screen only while each call corresponds to one orientation switch.
        if (mCurrentRenderRotation == 0) {
            mCurrentRenderRotation = 1;
            playerButtonFullScreen.setImageResource(R.drawable.btn_cancel_fullscreen);
            displayTeacherInfo.setVisibility(View.VISIBLE);
            displayVolume.setVisibility(View.VISIBLE);
            displayBrightness.setVisibility(View.VISIBLE);
            displayContent.setVisibility(View.GONE);
            clickBack.setVisibility(View.GONE);
        } else {
            mCurrentRenderRotation = 0;
            playerButtonFullScreen.setImageResource(R.drawable.btn_fullscreen);
            clickRecord.setVisibility(View.GONE);
            displayTeacherInfo.setVisibility(View.GONE);
            displayVolume.setVisibility(View.GONE);
            displayBrightness.setVisibility(View.GONE);
            displayContent.setVisibility(View.VISIBLE);
            clickBack.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupControls() {
        playerButtonFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The button only requests the orientation; the layout change itself happens when
                // onConfigurationChanged calls screenModeChange and toggleFullscreen.
                if (mCurrentRenderRotation == 0) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });

        handlerOverlay = new Handler();
        runnableOverlay = new Runnable() {
            @Override
            public void run() {
                // The hide is skipped during a gesture, but toggleFullscreen still runs,
                // reapplying the window and system UI flags for the current mode.
                if (!isOperating) {
                    playerOverlay.setVisibility(View.GONE);
                }
                toggleFullscreen();
            }
        };

        // Schedules the first automatic hide, so the overlay disappears 5 seconds after launch
        // unless a touch resets it.
        handlerOverlay.postDelayed(runnableOverlay, timeToDisappear);
        playerContainer.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Calling setVolume and setBrightness with 0 applies nothing and only
                        // refreshes both bars so they show current values when the gesture starts.
                        isOperating = true;
                        setVolume(0);
                        setBrightness(0);
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A move must exceed one fortieth of the container height, in integer
                        // pixels, before it counts as a step. Example: an 800 px container needs
                        // more than 20 px; left-half drags step volume by 1, right-half drags step
                        // brightness by 10/255, and upward movement increases either.
                        if (Math.abs(event.getY() - touchDownY) > (playerContainer.getHeight() / 40)) {
                            if (touchDownX < playerContainer.getWidth() / 2) {
                                if (event.getY() < touchDownY) {
                                    setVolume(1);
                                } else {
                                    setVolume(-1);
                                }
                            } else {
                                if (event.getY() < touchDownY) {
                                    setBrightness(10);
                                } else {
                                    setBrightness(-10);
                                }
                            }
                            // Resetting the anchor makes each further threshold-sized drag a
                            // separate step, so a long drag adjusts repeatedly instead of once.
                            touchDownY = event.getY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        v.performClick();
                        isOperating = false;
                        // A tap toggles the overlay: hiding it cancels the pending hide, and
                        // showing it restarts the 5-second timer.
                        if (playerOverlay.getVisibility() == View.VISIBLE) {
                            playerOverlay.setVisibility(View.GONE);
                            handlerOverlay.removeCallbacks(runnableOverlay);
                        } else {
                            playerOverlay.setVisibility(View.VISIBLE);
                            handlerOverlay.removeCallbacks(runnableOverlay);
                            handlerOverlay.postDelayed(runnableOverlay, timeToDisappear);
                        }
                        break;
                }
                // Returning true consumes every event, which is what keeps MOVE and UP events
                // arriving after the DOWN.
                return true;
            }
        });

    }

    /**
     * Mode 1 turns off the status and navigation bar tint, sets FLAG_FULLSCREEN and hides both
     * system bars in immersive mode; mode 0 restores the tint and clears the flag while keeping
     * the stable full-screen layout flags.
     */
    private void toggleFullscreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (mCurrentRenderRotation == 1) {
            tintManager.setStatusBarTintEnabled(false);
            tintManager.setNavigationBarTintEnabled(false);
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            playerContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            playerContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        getWindow().setAttributes(attrs);

    }

    private void initBrightness(float brightness) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Takes the system setting on its 0 to 255 scale. Example: 128 gives about 0.502 and a bar
        // of 50. If the setting is not found, getSystemBrightness returns 0, which becomes a
        // window brightness of 0.
        params.screenBrightness = brightness / 255f;
        getWindow().setAttributes(params);
        displayProgressBrightness.setProgress((int) (params.screenBrightness * 100));
    }

    public void setBrightness(float brightness) {
        WindowManager.LayoutParams params = getWindow().getAttributes();

        // Steps are relative to the current window value and clamped to 0.1 through 1. Example:
        // 0.5 plus 10/255 gives about 0.539 and a bar of 53.
        params.screenBrightness = params.screenBrightness + brightness / 255f;
        if (params.screenBrightness > 1) {
            params.screenBrightness = 1;
        } else if (params.screenBrightness < 0.1) {
            params.screenBrightness = (float) 0.1;
        }

        // A zero step only updates the bar from the clamped value and does not write it back to
        // the window.
        if (brightness == 0) {
            displayProgressBrightness.setProgress((int) (params.screenBrightness * 100));
            return;
        }
        LogUtil.e("TAG", "亮度2:" + params.screenBrightness);
        getWindow().setAttributes(params);
        displayProgressBrightness.setProgress((int) (params.screenBrightness * 100));
    }

    private int getSystemBrightness() {
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    /**
     * Works on the voice-call stream in steps of one. A result below 0 or above the maximum
     * returns before anything, including the bar, is updated. Example: at 3 of 5, a step of 1 sets
     * 4 and a bar of 80; at 5, a further step returns without change.
     */
    private void setVolume(int index) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);

        int volume = streamVolume + index;
        if (volume < 0 || volume > maxVolume) return;

        if (index == 0) {
            displayProgressVolume.setProgress(volume * 100 / maxVolume);
            return;
        }

        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume,
                AudioManager.FLAG_PLAY_SOUND);
        displayProgressVolume.setProgress(volume * 100 / maxVolume);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // screenModeChange must run first, because toggleFullscreen reads the mode it has just
        // flipped.
        screenModeChange();
        toggleFullscreen();
    }

    @Override
    public void onSuccess(Object object, int requestCode) {
        // requestCode is not checked; the cast relies on the course-info request in initView being
        // the only one this activity issues. getKnowledge() is used without a null check, so the
        // response must include it.
        courseInfoBean = (CourseInfoBean) object;

        // Appending an empty string turns a null name or description into the text null rather
        // than an empty view.
        displayName.setText(courseInfoBean.getResult().getName() + "");
        displayDescription.setText(courseInfoBean.getResult().getDescription() + "");

        // Each list section is shown only when its list is non-null; an empty list is still shown,
        // with a count of 0. Words and phrases are joined with commas, sentences one per line.
        if (courseInfoBean.getResult().getKnowledge().getWords() != null) {
            displayKnowledgeTitle.setVisibility(View.VISIBLE);
            displayWordTotal.setVisibility(View.VISIBLE);
            displayWords.setVisibility(View.VISIBLE);
            displayWordTotal.setText("掌握词汇(共" + courseInfoBean.getResult().getKnowledge().getWords().size() + "个)");
            displayWords.setText(Util.stringFilter(Util.ToDBC(StringUtils.join(courseInfoBean.getResult().getKnowledge().getWords().toArray(), ", "))));
        }
        if (courseInfoBean.getResult().getKnowledge().getPhrases() != null) {
            displayKnowledgeTitle.setVisibility(View.VISIBLE);
            displayPhrasesTotal.setVisibility(View.VISIBLE);
            displayPhrases.setVisibility(View.VISIBLE);
            displayPhrasesTotal.setText("掌握短语(共" + courseInfoBean.getResult().getKnowledge().getPhrases().size() + "个)");
            displayPhrases.setText(Util.stringFilter(Util.ToDBC(StringUtils.join(courseInfoBean.getResult().getKnowledge().getPhrases().toArray(), ", "))));
        }
        if (courseInfoBean.getResult().getKnowledge().getSentences() != null) {
            displayKnowledgeTitle.setVisibility(View.VISIBLE);
            displaySentencesTotal.setVisibility(View.VISIBLE);
            displaySentences.setVisibility(View.VISIBLE);
            displaySentencesTotal.setText("掌握句型(共" + courseInfoBean.getResult().getKnowledge().getSentences().size() + "个)");
            displaySentences.setText(Util.stringFilter(Util.ToDBC(StringUtils.join(courseInfoBean.getResult().getKnowledge().getSentences().toArray(), "\n"))));
        }
        // Extra knowledge is shown only when it is neither null nor empty, and the sections stay
        // hidden otherwise.
        if (!TextUtils.isEmpty(courseInfoBean.getResult().getExtra_knowledge())) {
            displayExtraKnowledgeTitle.setVisibility(View.VISIBLE);
            displayExtraKnowledge.setVisibility(View.VISIBLE);
            displayExtraKnowledge.setText(courseInfoBean.getResult().getExtra_knowledge() + "");
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            playerOverlay.setVisibility(View.VISIBLE);
            setVolume(-1);
            handlerOverlay.removeCallbacks(runnableOverlay);
            handlerOverlay.postDelayed(runnableOverlay, timeToDisappear);
            // Handled in either orientation, so the window does not step the volume again.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            playerOverlay.setVisibility(View.VISIBLE);
            setVolume(1);
            handlerOverlay.removeCallbacks(runnableOverlay);
            handlerOverlay.postDelayed(runnableOverlay, timeToDisappear);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In landscape, Back returns to portrait instead of leaving; in portrait it falls
            // through to the default handling, which ends in onBackPressed.
            if (mCurrentRenderRotation == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set only by onPause when it releases a live client, so the first onResume after launch does
     * not build a second client, and resuming after onFinish builds none.
     */
    private boolean isNeedReload = false;

    @Override
    protected void onResume() {
        super.onResume();
        remoteCall.setKeepScreenOn(true);
        if (isNeedReload) {
            LogUtil.e(TAG, "重新加载webrtc");
            initWebrtc();
            webRtcClient.initSurface(remoteCall);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteCall.setKeepScreenOn(false);
        if (webRtcClient != null) {
            // Releasing on pause frees the connection while hidden; onResume sees the flag and
            // rejoins both rooms with a new client.
            isNeedReload = true;
            webRtcClient.release();
            webRtcClient = null;
        }
    }


    @Override
    public void onBackPressed() {
        // Releasing before super.onBackPressed frees the client before the activity starts
        // finishing; the null check avoids a second release after onPause or onFinish.
        if (webRtcClient != null) {
            webRtcClient.release();
            webRtcClient = null;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from touching views after the activity is destroyed;
        // the overlay's pending hide is dropped for the same reason.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        handlerOverlay.removeCallbacks(runnableOverlay);

        // Usually already null after onPause, but still covers a client left alive when onDestroy
        // is reached without one.
        if (webRtcClient != null) {
            webRtcClient.release();
            webRtcClient = null;
        }
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_webrtc;
    }

    @OnClick({R.id.click_back, R.id.click_cancel_record, R.id.click_record, R.id.click_stop_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_back:
                finish();
                break;
            case R.id.click_record:
                playerOverlay.setVisibility(View.GONE);
                displayShareLayout.setVisibility(View.VISIBLE);
                // The share layout starts fully transparent while recording; stopping switches it
                // to a translucent black backdrop behind the success toast.
                displayShareLayout.setBackgroundColor(Color.parseColor("#00000000"));
                MessageUtils.showDiyToast("录制3秒即可分享，最长录制5分钟", R.drawable.shape_record_tip, Color.parseColor("#636363"), Gravity.CENTER);
                break;
            case R.id.click_cancel_record:
                playerOverlay.setVisibility(View.VISIBLE);
                displayShareLayout.setVisibility(View.GONE);
                break;
            case R.id.click_stop_record:
                MessageUtils.showDiyToast("录制成功", R.drawable.shape_evaluate_success_bg, Color.parseColor("#FFFFFF"), Gravity.CENTER);
                displayShareLayout.setBackgroundColor(Color.parseColor("#69000000"));
                break;
        }

    }
}
