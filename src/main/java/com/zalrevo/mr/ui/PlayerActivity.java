/*
 * Plays one course video and shows the course details fetched from the server beside it. The
 * isLive intent extra picks the player: TXLivePlayer for a live stream, TXVodPlayer for a recorded
 * video. initView reads the intent extras, sets up the volume, brightness and touch controls,
 * requests the course info (delivered to onSuccess) and starts the chosen player. setPlayEvent
 * then drives the loading indicator, progress bar and end-of-play state from both players' events,
 * while a shared Handler hides the control overlay five seconds after each interaction.
 * Orientation changes flip the stored rotation and switch between the portrait layout and the
 * immersive landscape layout, and for live streams a CountDownTimer pauses playback two minutes
 * after the course end time and tells other screens to refresh.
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
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.util.StringUtils;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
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

public class PlayerActivity extends BaseNetActivity {

    //播放进度条-开始
    @BindView(R.id.player_seekbar)
    SeekBar playerSeekbar;
    @BindView(R.id.player_duration)
    TextView playerDuration;
    @BindView(R.id.player_total)
    TextView playerTotal;
    @BindView(R.id.player_button_play_pause)
    ImageView playerButtonPlayPause;
    @BindView(R.id.player_button_full_screen)
    ImageView playerButtonFullScreen;
    //播放进度条-结束

    //顶部标题信息-开始
    @BindView(R.id.display_name)
    TextView displayName;
    @BindView(R.id.display_play_time) TextView displayPlayTime;
    //顶部标题信息-结束

    //教师信息-开始
    @BindView(R.id.display_teacher_avatar)
    CircleImageView displayTeacherAvatar;
    @BindView(R.id.display_teacher_name)
    TextView displayTeacherName;
    @BindView(R.id.display_teacher_info)
    FrameLayout displayTeacherInfo;
    @BindView(R.id.display_share_layout)
    FrameLayout displayShareLayout;
    //教师信息-结束

    //底部内容-开始
    @BindView(R.id.display_content)
    NestedScrollView displayContent;
    @BindView(R.id.display_description)
    TextView displayDescription;
    @BindView(R.id.display_knowledge_title)
    LinearLayout displayKnowledgeTitle;
    @BindView(R.id.display_word_total)
    TextView displayWordTotal;
    @BindView(R.id.display_words)
    TextView displayWords;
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
    //底部内容-结束

    //录制部分-开始
    @BindView(R.id.display_record_progress)
    ProgressBar displayRecordProgress;
    @BindView(R.id.click_back)
    ImageView clickBack;
    @BindView(R.id.click_record)
    ImageView clickRecord;
    @BindView(R.id.click_stop_record)
    ImageView clickStopRecord;
    @BindView(R.id.click_cancel_record)
    TextView clickCancelRecord;
    @BindView(R.id.display_tips)
    TextView displayTips;
    //录制部分-结束

    //音量-开始
    @BindView(R.id.display_progress_volume)
    ProgressBar displayProgressVolume;
    @BindView(R.id.display_volume)
    LinearLayout displayVolume;
    //音量-结束

    //屏幕亮度-开始
    @BindView(R.id.display_progress_brightness)
    ProgressBar displayProgressBrightness;
    @BindView(R.id.display_brightness)
    LinearLayout displayBrightness;
    //屏幕亮度-结束

    //加载-开始
    @BindView(R.id.display_loading)
    ProgressBar displayLoading;
    @BindView(R.id.display_loading_text)
    TextView displayLoadingText;
    //加载-结束

    //View容器
    @BindView(R.id.player_overlay)
    FrameLayout playerOverlay;
    @BindView(R.id.player_container)
    FrameLayout playerContainer;

    //播放器
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;

    //画面旋转角度与渲染模式
    private int mCurrentRenderRotation;
    /**
     * Set to RENDER_MODE_ADJUST_RESOLUTION in initView and applied once to whichever player is
     * created there.
     */
    private int mCurrentRenderMode;

    //判断是否直播流
    private boolean isLive=false;
    //直播开始时间和结束时间
    private long courseEndTime=0;
    private long courseStartTime=0;

    //直播倒计时
    private CountDownTimer countDownTimer;

    //基本信息
    private String seriesId;
    private String courseId;
    private String urlToStream;
    private String teacherId;
    private String teacherName;

    //视屏数据
    private CourseInfoBean courseInfoBean;

    //播放器实体
    TXLivePlayer mLivePlayer =null;
    /**
     * At most one of the two players is non-null: initView creates mLivePlayer for live courses
     * and mTXVodPlayer otherwise, so every later null check selects the active one.
     */
    TXVodPlayer mTXVodPlayer=null;
    //录播是否已播放结束（显示重播按钮）
    private boolean isPlayEnd=false;

    //用户是否正在操作控制面板
    private boolean isOperating=false;

    //倒计时自动取消覆盖控制面板
    private Handler handlerOverlay;
    private Runnable runnableOverlay;
    /**
     * Delay in milliseconds (5 × 1000 = 5000) before runnableOverlay runs; each interaction
     * removes the pending run and posts it again, so the five seconds restart from the latest
     * touch.
     */
    final long timeToDisappear=5*1000;

    //触屏数据
    private float touchDownX;
    /**
     * touchDownY is moved to the current finger position after every volume or brightness step, so
     * a long drag produces one step per threshold distance instead of one per move event.
     */
    private float touchDownY;
    /**
     * Total length in seconds from the latest progress event. It starts at 1, so a drag before the
     * first progress event seeks to progress × 1 / 100, which is 0, or 1 at full progress.
     */
    private int durationTotal=1;

    @Override
    protected void initView(Bundle savedInstanceState) {

        setStatusTextMode(false);

        mCurrentRenderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;

        //获取传递参数
        seriesId=getIntentData(0,String.class);
        courseId=getIntentData(1,String.class);
        urlToStream=getIntentData(2,String.class);
        teacherId=getIntentData(3,String.class);
        teacherName=getIntentData(4,String.class);
        isLive=getIntentData(5,Boolean.class).booleanValue();
        courseEndTime=getIntentData(6,Long.class).longValue();
        courseStartTime=getIntentData(7,Long.class).longValue();

        //音量初始化
        setVolume(0);

        //屏幕亮度初始化
        initBrightness(getSystemBrightness());

        //初始化回调
        setupControls();

        //展示loading
        showLoading("数据加载中,请稍后...");

        //加载详细信息
        get(URL.COURSE_INFO,new String[]{seriesId,courseId},0, CourseInfoBean.class);

        //加载基础信息
        PicUtils.setAvatar(displayTeacherAvatar,teacherId);
        displayTeacherName.setText(""+teacherName);

        // A live stream has no seekable timeline, so the seek bar, both time labels and the pause
        // button are hidden.
        if(isLive){
            playerDuration.setVisibility(View.INVISIBLE);
            playerTotal.setVisibility(View.INVISIBLE);
            playerSeekbar.setVisibility(View.INVISIBLE);
            playerButtonPlayPause.setVisibility(View.INVISIBLE);

            //启动播放器
            mLivePlayer=new TXLivePlayer(this);
            mLivePlayer.setRenderMode(mCurrentRenderMode);
            mLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            TXLivePlayConfig mLivePlayConfig = new TXLivePlayConfig();
            // Automatic cache adjustment is turned off so that the fixed cache time below applies,
            // and the very large retry count keeps the player reconnecting after the stream drops.
            mLivePlayConfig.setAutoAdjustCacheTime(false);
            mLivePlayConfig.setCacheTime(5);
            mLivePlayConfig.setConnectRetryCount(100000);
            mLivePlayConfig.setConnectRetryInterval(1);
            mLivePlayer.setConfig(mLivePlayConfig);
            mLivePlayer.setPlayerView(videoView);

            if(mLivePlayer!=null){
                LogUtil.e("TAG","直播地址："+urlToStream);
                // a live play type: 0 for an rtmp:// stream, 1 for FLV over http
                mLivePlayer.startPlay(urlToStream, urlToStream.startsWith("rtmp://") ? 0 : 1);
                // The end-of-class countdown is started only for live playback.
                initCountDownTimer();
            }
        }else{
            LogUtil.e("TAG","回播地址："+urlToStream);
            mTXVodPlayer= new TXVodPlayer(this);
            mTXVodPlayer.enableHardwareDecode(true);
            mTXVodPlayer.setRenderMode(mCurrentRenderMode);
            mTXVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            mTXVodPlayer.setPlayerView(videoView);
            TXVodPlayConfig playConfig = new TXVodPlayConfig();
            // Recorded videos are cached in a txcache folder under external storage, with at most
            // 10 items kept.
            String playerCacheDir = Environment.getExternalStorageDirectory().getPath();
            playerCacheDir += "/txcache";
            playConfig.setCacheFolderPath(playerCacheDir);
            playConfig.setMaxCacheItems(10);
            mTXVodPlayer.setConfig(playConfig);
            mTXVodPlayer.startPlay(urlToStream);
        }

        // Keeps the display awake during playback; pausing, the end of a recorded video and the
        // live countdown each clear it again.
        videoView.setKeepScreenOn(true);

    }

    /**
     * 计算直播剩余时间
     */
    private void initCountDownTimer(){
        // The timer runs until two minutes after the course end time. courseEndTime is in seconds,
        // so courseEndTime 1000 gives 1,000,000 + 120,000 = 1,120,000 ms, and the duration is that
        // value minus the current time. If that moment has already passed, the duration is zero or
        // negative and CountDownTimer calls onFinish as soon as it starts.
        long startTime=System.currentTimeMillis();
        long endTime=courseEndTime*1000+2*60*1000;
        LogUtil.e("TAG","Class end time:"+ TimeUtil.stampToDate(endTime,"yyyy-MM-dd HH:mm:ss"));
        countDownTimer = new CountDownTimer(endTime-startTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.e("TAG","倒计时："+millisUntilFinished/1000+"秒");
            }

            @Override
            public void onFinish() {

                //直播结束，刷新首页和个人中心的直播状态
                EventBus.getDefault().post(new TypeEvent(IndexFragment.class.getName(),0));
                EventBus.getDefault().post(new TypeEvent(LearningCenterFragment.class.getName(),2));

                //暂停播放
                videoView.setKeepScreenOn(false);
                // Both players are checked, but only the live player exists when this timer runs,
                // because the timer is started only in the live branch.
                if(mLivePlayer!=null){
                    mLivePlayer.pause();
                }
                if(mTXVodPlayer!=null){
                    mTXVodPlayer.pause();
                }
                displayTips.setText("此次直播结束，小朋友的英语又进步了一点哦~");
                displayTips.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void initListener() {

        // Both players forward their events to setPlayEvent, so live and recorded playback share
        // one handler. Network status callbacks are ignored.
        if(mLivePlayer!=null) {

            mLivePlayer.setPlayListener(new ITXLivePlayListener() {
                @Override
                public void onPlayEvent(int event, Bundle param) {
                    setPlayEvent(event,param);
                }

                @Override
                public void onNetStatus(Bundle status) {

                }
            });
        }

        if(mTXVodPlayer!=null){
            mTXVodPlayer.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                    setPlayEvent(event,param);
                }

                @Override
                public void onNetStatus(TXVodPlayer player, Bundle status) {

                }
            });
        }
    }

    /**
     * 视频播放期间，监测事件处理
     */
    private void setPlayEvent(int event,Bundle param){
        // param is read for logging before the switch, so every event must carry a Bundle.
        LogUtil.e("TAG","event:"+event+":"+param.toString());
        switch (event){
            // Events -2301 and 2107 are only logged, under the names written in their log
            // messages.
            case -2301:
                LogUtil.e("TAG","PLAY_ERR_NET_DISCONNECT");
                break;
            //播放中，当前视频播放结束
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                // A live stream keeps its state on this event; the end of a live class is handled
                // by the countdown timer instead.
                if(isLive){
                    break;
                }
                videoView.setKeepScreenOn(false);
                isPlayEnd=true;
                //停留暂停按钮
                handlerOverlay.removeCallbacks(runnableOverlay);
                // The pending auto-hide was removed first so the overlay with the replay button
                // stays on screen. isPlayEnd makes the next play click call startPlay again
                // instead of resume.
                playerOverlay.setVisibility(View.VISIBLE);
                playerButtonPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.btn_replay));
                break;
            // Event 2007 shows the loading indicator, and PLAY_BEGIN, VOD_PLAY_PREPARED and 2014
            // hide it again.
            case 2007:
                displayLoading.setVisibility(View.VISIBLE);
                displayLoadingText.setVisibility(View.VISIBLE);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
            case 2014:
                displayLoading.setVisibility(View.GONE);
                displayLoadingText.setVisibility(View.GONE);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                //提示完全关闭
                int playableDuration=param.getInt(TXLiveConstants.EVT_PLAYABLE_DURATION);//视频可播放时长
                // Values are whole seconds. For example, current 125, total 600 and playable 300
                // give 02:05 / 10:00, a seek bar at 125 × 100 / 600 = 20 and a secondary progress
                // of 50. The bar is updated only when the total is positive, so a zero total never
                // divides.
                int currentDuration=param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);//视频当前播放进度
                durationTotal=param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                int minutes =  currentDuration / 60;
                int seconds = currentDuration % 60;
                int minutesTotal =  durationTotal / 60;
                int secondsTotal = durationTotal % 60;
                String time=String.format("%02d:%02d",minutes,seconds);
                String timeTotal=String.format("%02d:%02d",minutesTotal,secondsTotal);
                if(durationTotal > 0){
                    playerSeekbar.setProgress(currentDuration * 100 / durationTotal);
                    playerSeekbar.setSecondaryProgress(playableDuration*100 / durationTotal);
                }
                playerDuration.setText(time);
                playerTotal.setText(timeTotal);
                displayLoading.setVisibility(View.GONE);
                displayLoadingText.setVisibility(View.GONE);
                // Once playback advances, the loader and any tip text are cleared.
                displayTips.setVisibility(View.GONE);
                break;
            case 2103:
                LogUtil.e("TAG","courseEndTime:"+courseEndTime);
                // For recorded playback, event 2103 replaces the loader with a video-not-found
                // tip; for a live stream it is only logged.
                if(!isLive){
                    //如果没有获取视频文件
                    displayLoading.setVisibility(View.GONE);
                    displayLoadingText.setVisibility(View.GONE);
                    displayTips.setText("录播视频未找到哦~");
                    displayTips.setVisibility(View.VISIBLE);
                }
                break;
            case 2107:
                LogUtil.e("TAG","PLAY_WARNING_VIDEO_DISCONTINUITY");
                break;
        }
    }

    /**
     * 处理播放器尺寸变化
     */
    private void screenModeChange(){
        // Flips between portrait and landscape based on the stored rotation instead of reading the
        // new configuration, so each configuration change toggles the layout once. Landscape shows
        // the teacher bar and the volume and brightness indicators and hides the content and the
        // back button; portrait reverses this and also hides the record button. The rotation field
        // only drives layout decisions, since the players keep the portrait rotation set in
        // initView.
        if (mCurrentRenderRotation == TXLiveConstants.RENDER_ROTATION_PORTRAIT) {
            mCurrentRenderRotation = TXLiveConstants.RENDER_ROTATION_LANDSCAPE;
            playerButtonFullScreen.setImageResource(R.drawable.btn_cancel_fullscreen);
            displayTeacherInfo.setVisibility(View.VISIBLE);
            displayVolume.setVisibility(View.VISIBLE);
            displayBrightness.setVisibility(View.VISIBLE);
            displayContent.setVisibility(View.GONE);
            clickBack.setVisibility(View.GONE);
        } else {
            mCurrentRenderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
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
    private void setupControls(){

        //进度条拖动相关
        playerSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek. The bar holds 0–100 percent, so progress 20 with
                // durationTotal 600 seeks to 20 × 600 / 100 = 120 seconds. Updates from
                // setPlayEvent arrive with fromUser false and do not seek.
                if (fromUser) {
                    if(mLivePlayer!=null){
                        mLivePlayer.seek(progress*durationTotal/100);
                    }
                    if(mTXVodPlayer!=null){
                        mTXVodPlayer.seek(progress*durationTotal/100);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the thumb is held, isOperating stops runnableOverlay from hiding the
                // panel.
                isOperating=true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isOperating=false;
                // On release, any pending hide is removed and a fresh one is posted, so the panel
                // stays up for five seconds after the drag.
                handlerOverlay.removeCallbacks(runnableOverlay);
                handlerOverlay.postDelayed(runnableOverlay,timeToDisappear);
            }
        });

        //停止/开始 事件 直播流不触发
        playerButtonPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing clears keep-screen-on and shows the play icon; resuming sets it again
                // and shows the pause icon.
                if(mLivePlayer!=null){
                    if (mLivePlayer.isPlaying()) {
                        videoView.setKeepScreenOn(false);
                        mLivePlayer.pause();
                        playerButtonPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.btn_plays));
                    } else {
                        videoView.setKeepScreenOn(true);
                        mLivePlayer.resume();
                        playerButtonPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.btn_pause));
                    }
                }
                if(mTXVodPlayer!=null){
                    if (mTXVodPlayer.isPlaying()) {
                        videoView.setKeepScreenOn(false);
                        mTXVodPlayer.pause();
                        playerButtonPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.btn_plays));
                    } else {
                        videoView.setKeepScreenOn(true);
                        // An ended video is played again from its start; resume would not restart it.
                        if(isPlayEnd){
                            isPlayEnd=false;
                            mTXVodPlayer.startPlay(urlToStream);
                        }else{
                            mTXVodPlayer.resume();
                        }
                        playerButtonPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.btn_pause));
                    }
                }
            }
        });

        //全屏模式、取消全屏
        playerButtonFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the orientation is requested here; the layout switch happens in
                // onConfigurationChanged once the new orientation is delivered.
                if (mCurrentRenderRotation == TXLiveConstants.RENDER_ROTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });

        // Created inside initView, so the posted runnable runs on the thread that builds the
        // views. The runnable hides the panel unless a touch or drag is in progress, then
        // reapplies the window and system UI flags for the current rotation through
        // toggleFullscreen.
        handlerOverlay=new Handler();
        runnableOverlay= new Runnable() {
            @Override
            public void run() {
                if(!isOperating){
                    playerOverlay.setVisibility(View.GONE);
                }
                toggleFullscreen();
            }
        };

        //五秒后自动隐藏底部操作控制面板
        handlerOverlay.postDelayed(runnableOverlay,timeToDisappear);

        //播放器控制面板触屏控制音量-屏幕亮度
        playerContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The listener returns true for every event, so it keeps receiving the move and up
                // events of each gesture.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // ACTION_DOWN refreshes both indicators with a zero step, so they show the
                        // current levels before any drag changes them.
                        isOperating=true;
                        setVolume(0);//处理音量状态
                        setBrightness(0);//处理屏幕亮度状态
                        touchDownX = motionEvent.getX();
                        touchDownY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A step needs a vertical move of more than one fortieth of the container
                        // height, for example 20 px on an 800 px container (integer division). The
                        // left half changes volume by one unit per step and the right half changes
                        // brightness by 10/255; moving the finger up raises the value.
                        if (Math.abs(motionEvent.getY() - touchDownY) > playerContainer.getHeight() / 40) {
                            if (touchDownX < playerContainer.getWidth()/2) {
                                if (motionEvent.getY() < touchDownY) {
                                    setVolume(1);
                                } else {
                                    setVolume(-1);
                                }
                            } else {
                                if (motionEvent.getY() < touchDownY) {
                                    setBrightness(10);
                                } else {
                                    setBrightness(-10);
                                }
                            }
                            touchDownY = motionEvent.getY();
                        }
                        break;
                    // Every release toggles the overlay, after drags as well as taps. Hiding it
                    // cancels the pending auto-hide, while showing it restarts the five-second
                    // timer.
                    case MotionEvent.ACTION_UP:
                        view.performClick();
                        isOperating=false;
                        if(playerOverlay.getVisibility()==View.VISIBLE){
                            playerOverlay.setVisibility(View.GONE);
                            handlerOverlay.removeCallbacks(runnableOverlay);
                        }else{
                            playerOverlay.setVisibility(View.VISIBLE);
                            handlerOverlay.removeCallbacks(runnableOverlay);
                            handlerOverlay.postDelayed(runnableOverlay,timeToDisappear);
                        }
                        break;
                }

                return true;
            }
        });
    }

    /**
     * 切换虚拟UI
     */
    private void toggleFullscreen(){
        // Landscape sets FLAG_FULLSCREEN, turns off status and navigation bar tinting and hides
        // the navigation bar in immersive mode. Portrait clears the flag, restores the tint and
        // keeps only the layout flags, so the bars show again. The window flag changes take effect
        // through the setAttributes call at the end.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if(mCurrentRenderRotation==TXLiveConstants.RENDER_ROTATION_LANDSCAPE){
            tintManager.setStatusBarTintEnabled(false);
            tintManager.setNavigationBarTintEnabled(false);
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            playerContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_IMMERSIVE);
        }else{
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            playerContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        getWindow().setAttributes(attrs);
    }


    /**
     * 屏幕亮度处理
     */
    private void initBrightness(float brightness){
        // SCREEN_BRIGHTNESS runs from 0 to 255, while window brightness runs from 0 to 1. A system
        // value of 128 therefore becomes 0.502, and the indicator shows 50.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.screenBrightness = brightness / 255.0f;
        getWindow().setAttributes(attrs);
        displayProgressBrightness.setProgress((int)(attrs.screenBrightness*100));
    }

    /**
     * 处理屏幕亮度变化，为0时只刷新亮度显示
     */
    public void setBrightness(float b) {
        // Adds b/255 to the window brightness and clamps the result to 0.1–1; for example, 0.5
        // plus a step of 10 gives 0.539 and an indicator of 53. A zero step returns before
        // setAttributes, so nothing in the window changes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness += b/255.0f;
        if (lp.screenBrightness > 1) {
            lp.screenBrightness = 1;
        } else if (lp.screenBrightness < 0.1) {
            lp.screenBrightness = (float) 0.1;
        }

        //通用亮屏
        if (b == 0) {
            displayProgressBrightness.setProgress((int)(lp.screenBrightness *100));
            return;
        }
        LogUtil.e("TAG","亮度2:"+lp.screenBrightness);
        getWindow().setAttributes(lp);
        displayProgressBrightness.setProgress((int)(lp.screenBrightness *100));
    }

    /**
     * 获取系统亮度
     */
    private int getSystemBrightness(){
        // Returns 0 when the setting cannot be read, which initBrightness then applies as window
        // brightness 0.
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    /**
     * 音量处理
     * @param i 为0表示读取音量，为1/-1表示增加音量或降低音量
     */
    private void setVolume(int i) {
        // Works on the music stream. A step that would leave the range 0..max is dropped with no
        // change and no display update; for example, 15 of max 15 plus 1 gives 16 and is ignored.
        // Otherwise the indicator shows volume × 100 / max with integer division, so 7 of 15 shows
        // 46. A nonzero step sets the new volume with FLAG_PLAY_SOUND.
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int current = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume=current+i;
        if(volume>=0&&volume<=max){
            //通用变更音量
            if (i == 0) {
                displayProgressVolume.setProgress(volume*100 /max);
                return;
            }
            audio.setStreamVolume(AudioManager.STREAM_MUSIC,volume,AudioManager.FLAG_PLAY_SOUND);
            displayProgressVolume.setProgress(volume*100 /max);
        }
    }

    /**
     * 监听界面方向是否改变，实现全屏切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // screenModeChange must run first, because toggleFullscreen reads the rotation it has just
        // flipped.
        screenModeChange();//处理全屏
        toggleFullscreen();//处理UI
    }

    @Override
    public void onSuccess(Object data, int code) {
        // Only one request is made in this class, so data is cast straight to CourseInfoBean.
        courseInfoBean=(CourseInfoBean)data;

        //课程名称
        displayName.setText(""+courseInfoBean.getResult().getName());

        String introductionDescription=courseInfoBean.getResult().getDescription();
        displayDescription.setText(""+introductionDescription);

        //知识点
        if(courseInfoBean.getResult().getKnowledge().getWords()!=null){
            displayKnowledgeTitle.setVisibility(View.VISIBLE);
            displayWordTotal.setVisibility(View.VISIBLE);
            displayWords.setVisibility(View.VISIBLE);
            displayWordTotal.setText("掌握词汇(共"+courseInfoBean.getResult().getKnowledge().getWords().size()+"个)");
            displayWords.setText(Util.stringFilter(Util.ToDBC(StringUtils.join(courseInfoBean.getResult().getKnowledge().getWords().toArray(),", "))));
        }
        if(courseInfoBean.getResult().getKnowledge().getPhrases()!=null){
            displayKnowledgeTitle.setVisibility(View.VISIBLE);
            displayPhrasesTotal.setVisibility(View.VISIBLE);
            displayPhrases.setVisibility(View.VISIBLE);
            displayPhrasesTotal.setText("掌握短语(共"+courseInfoBean.getResult().getKnowledge().getPhrases().size()+"个)");
            displayPhrases.setText(Util.stringFilter(Util.ToDBC(StringUtils.join(courseInfoBean.getResult().getKnowledge().getPhrases().toArray(),", "))));
        }
        if(courseInfoBean.getResult().getKnowledge().getSentences()!=null){
            displayKnowledgeTitle.setVisibility(View.VISIBLE);
            displaySentencesTotal.setVisibility(View.VISIBLE);
            displaySentences.setVisibility(View.VISIBLE);
            displaySentencesTotal.setText("掌握句型(共"+courseInfoBean.getResult().getKnowledge().getSentences().size()+"个)");
            displaySentences.setText(Util.stringFilter(Util.ToDBC(StringUtils.join(courseInfoBean.getResult().getKnowledge().getSentences().toArray(),"\n"))));
        }
        if(!TextUtils.isEmpty(courseInfoBean.getResult().getExtra_knowledge())){
            displayExtraKnowledgeTitle.setVisibility(View.VISIBLE);
            displayExtraKnowledge.setVisibility(View.VISIBLE);
            displayExtraKnowledge.setText(""+courseInfoBean.getResult().getExtra_knowledge());
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys show the overlay, step the music volume through setVolume and restart the
        // auto-hide timer.
        if(keyCode==KeyEvent.KEYCODE_VOLUME_DOWN){
            playerOverlay.setVisibility(View.VISIBLE);
            setVolume(-1);
            handlerOverlay.removeCallbacks(runnableOverlay);
            handlerOverlay.postDelayed(runnableOverlay,timeToDisappear);
            // The key is handled here in either orientation, so the window does not step the
            // volume a second time.
            return true;
        }else if(keyCode==KeyEvent.KEYCODE_VOLUME_UP){
            playerOverlay.setVisibility(View.VISIBLE);
            setVolume(1);
            handlerOverlay.removeCallbacks(runnableOverlay);
            handlerOverlay.postDelayed(runnableOverlay,timeToDisappear);
            return true;
        }else if(keyCode==KeyEvent.KEYCODE_BACK&&mCurrentRenderRotation==TXLiveConstants.RENDER_ROTATION_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes whichever player is not playing and shows the pause icon. onPause does the
        // reverse when the activity leaves the foreground.
        if(mLivePlayer!=null&&!mLivePlayer.isPlaying()){
            videoView.setKeepScreenOn(true);
            mLivePlayer.resume();
            playerButtonPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.btn_pause));
        }
        if(mTXVodPlayer!=null&&!mTXVodPlayer.isPlaying()){
            videoView.setKeepScreenOn(true);
            mTXVodPlayer.resume();
            playerButtonPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.btn_pause));
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mLivePlayer!=null&&mLivePlayer.isPlaying()){
            videoView.setKeepScreenOn(false);
            mLivePlayer.pause();
            playerButtonPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.btn_plays));
        }
        if(mTXVodPlayer!=null&&mTXVodPlayer.isPlaying()){
            videoView.setKeepScreenOn(false);
            mTXVodPlayer.pause();
            playerButtonPlayPause.setImageDrawable(getResources().getDrawable(R.drawable.btn_plays));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each player that exists is stopped before the video view's own onDestroy is called.
        if(mLivePlayer!=null){
            mLivePlayer.stopPlay(true);
        }

        if(mTXVodPlayer!=null){
            mTXVodPlayer.stopPlay(true);
        }

        videoView.onDestroy();

        // The timer is cancelled so onFinish cannot touch views or players after destruction,
        // and the overlay's pending hide is dropped for the same reason.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        handlerOverlay.removeCallbacks(runnableOverlay);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_play;
    }

    /**
     * Back closes the activity. The record buttons only switch visibility and show toasts.
     * Starting hides the overlay and shows the share layout over a transparent background,
     * stopping darkens that background, and cancelling hides the share layout and brings the
     * overlay back.
     */
    @OnClick({R.id.click_back, R.id.click_record, R.id.click_stop_record, R.id.click_cancel_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_back:
                finish();
                break;
            case R.id.click_record:
                playerOverlay.setVisibility(View.GONE);
                displayShareLayout.setVisibility(View.VISIBLE);
                displayShareLayout.setBackgroundColor(Color.parseColor("#00000000"));
                MessageUtils.showDiyToast("录制3秒即可分享，最长录制5分钟", R.drawable.shape_record_tip, Color.parseColor("#636363"), Gravity.CENTER);
                break;
            case R.id.click_stop_record:
                MessageUtils.showDiyToast("录制成功", R.drawable.shape_evaluate_success_bg, Color.parseColor("#FFFFFF"), Gravity.CENTER);
                displayShareLayout.setBackgroundColor(Color.parseColor("#69000000"));
                break;
            case R.id.click_cancel_record:
                playerOverlay.setVisibility(View.VISIBLE);
                displayShareLayout.setVisibility(View.GONE);
                break;
        }
    }
}
