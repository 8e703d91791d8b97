/*
 * Shows the words, phrases and sentences of the intent's PrepBean page by page on a CoverPageView,
 * with a floating button for speech input and playback of recorded audio. initView counts the
 * items, installs a page factory and requests permissions. checkNextContent picks the item for the
 * current page from a cache or from the lists in order, and once all are used it computes totals
 * and opens the result screen. showPreviewResult stores scores and posts improvements, and
 * startPlay plays an item's audio from a bucket URL built with urlJoin.
 */
package com.zalrevo.mr.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.andsync.xpermission.XPermissionUtils;
import com.anlia.pageturn.factory.PageFactory;
import com.anlia.pageturn.view.CoverPageView;
import com.elsavan.XFSpeechEvaluatorHelper;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.constant.GlobalParam;
import com.zalrevo.mr.http.Bean.BaseResultBean;
import com.zalrevo.mr.http.Bean.PrepBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.utils.DialogUtil;
import com.zalrevo.mr.utils.LogUtil;
import com.zalrevo.mr.utils.MediaUtils;
import com.zalrevo.mr.utils.MessageUtils;

import java.util.HashMap;
import java.util.Map;

public class PreviewActivity_bk extends BaseNetActivity {

    @BindView(R.id.progress)
    ContentLoadingProgressBar progress;
    @BindView(R.id.fab_start)
    FloatingActionButton fabStart;
    @BindView(R.id.display_card_stack_view)
    CoverPageView displayCardStackView;

    private PrepBean prepBean;
    private boolean isPlaying = false;
    /**
     * The 1-based page number, used as the key into contentBeanMap.
     */
    private int nowPage = 1;
    /**
     * The sum of the three list sizes, which the final score divides by.
     */
    private int totalPage = 0;
    private int perfectCount = 0;
    /**
     * These three counters hold how many items of each kind checkNextContent has taken so far, and
     * they are passed to the result screen.
     */
    private int wordCount = 0;
    private int phraseCount = 0;
    private int sentenceCount = 0;
    private int totalScore = 0;
    private XFSpeechEvaluatorHelper speechEvaluatorHelper;
    /**
     * Remembers which item each page showed, so a page that is revisited shows the same item.
     */
    private Map<Integer, PrepBean.ResultBean.ContentBean> contentBeanMap;
    private PrepBean.ResultBean.ContentBean nowContentBean;
    private long startReadTime = 0;
    private int readAgain = 0;
    private int MAX_READ_ERROR_TIMES = 0;
    private int MIN_READ_DURING = 500;
    private String[] degree = new String[]{
            "无", "C", "C", "C",
            "C", "C", "C", "B",
            "B", "A", "A",
    };

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_review_bk;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        statusBarColor = 0;
        prepBean = getIntentData(0, PrepBean.class);
        speechEvaluatorHelper = XFSpeechEvaluatorHelper.getInstance(this);
        totalPage = prepBean.getResult().getWords().size() + prepBean.getResult().getPhrases().size() + prepBean.getResult().getSentences().size();
        contentBeanMap = new HashMap<>();


        PageFactory pageFactory = new PageFactory() {
            @Override
            public void drawCurrentBitmap(Bitmap bitmap, int i) {

            }

            @Override
            public void drawNextBitmap(Bitmap bitmap, int i) {

            }

            @Override
            public void drawPreviousBitmap(Bitmap bitmap, int i) {

            }

            @Override
            public Bitmap getBitmapByIndex(int i) {
                return null;
            }
        };
        displayCardStackView.setPageFactory(pageFactory);

        doMorePermission();

    }

    /**
     * Requests recording and storage permissions under code 16 unless a permission dialog is
     * showing. On denial it shows a toast naming the failed ones and, when they are permanently
     * denied, opens the settings dialog.
     */
    private void doMorePermission() {
        if (DialogUtil.isIsDialogShowing()) {
            return;
        }
        XPermissionUtils.requestPermissions(this, 16,
                new String[]{
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                        StringBuilder sb = new StringBuilder();
                        for (String s : deniedPermissions) {
                            if (s.equals(Manifest.permission.RECORD_AUDIO)) {
                                sb.append("录音").append(",");
                            }
                            if (s.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                sb.append("文件").append(",");
                            }
                        }
                        if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
                        MessageUtils.showToast("获取" + sb.toString() + "权限失败");
                        if (alwaysDenied) {
                            DialogUtil.showPermissionManagerDialog(PreviewActivity_bk.this, sb.toString());
                        }
                    }
                }
        );
    }

    private void checkNextContent() {
        // A page seen before keeps its item.
        if (contentBeanMap.containsKey(nowPage)) {
            nowContentBean = contentBeanMap.get(nowPage);
            showContent(nowContentBean);
        } else {
            // New pages draw words first, then phrases, then sentences; each counter advances
            // after its item has been cached under nowPage.
            if (wordCount < prepBean.getResult().getWords().size()) {
                nowContentBean = prepBean.getResult().getWords().get(wordCount);
                showContent(nowContentBean);
                wordCount++;
            } else if (phraseCount < prepBean.getResult().getPhrases().size()) {
                nowContentBean = prepBean.getResult().getPhrases().get(phraseCount);
                showContent(nowContentBean);
                phraseCount++;
            } else if (sentenceCount < prepBean.getResult().getSentences().size()) {
                nowContentBean = prepBean.getResult().getSentences().get(sentenceCount);
                showContent(nowContentBean);
                sentenceCount++;
            } else {
                // With all lists used up, counts items scoring above 8 as perfect and sums every
                // score across the three lists.
                totalScore = 0;
                perfectCount = 0;
                for (PrepBean.ResultBean.ContentBean contentBean : prepBean.getResult().getWords()) {
                    if (contentBean.getScore() > 8) {
                        perfectCount++;
                    }
                    totalScore += contentBean.getScore();
                }
                for (PrepBean.ResultBean.ContentBean contentBean : prepBean.getResult().getPhrases()) {
                    if (contentBean.getScore() > 8) {
                        perfectCount++;
                    }
                    totalScore += contentBean.getScore();
                }
                for (PrepBean.ResultBean.ContentBean contentBean : prepBean.getResult().getSentences()) {
                    if (contentBean.getScore() > 8) {
                        perfectCount++;
                    }
                    totalScore += contentBean.getScore();
                }
                // Uses integer division: with totalPage 4 and scores summing to 28, this gives 28
                // / 8 = 3.
                totalScore /= (totalPage * 2);
                // At this point each counter equals its list's size.
                startActivity(PreviewResultActivity.class, wordCount, phraseCount, sentenceCount, perfectCount, totalScore);
                finish();
            }
        }

    }

    /**
     * Only records the item under the current page; no view is changed here.
     */
    private void showContent(PrepBean.ResultBean.ContentBean contentBean) {
        contentBeanMap.put(nowPage, contentBean);
    }

    private void showPreviewResult(int score) {
        // Posts only when the new score beats an earlier positive score, so a first attempt with
        // stored score 0 is kept locally but not sent. For example, with 6 stored, a new 8 is
        // posted and a new 5 is not.
        if (nowContentBean.getScore() < score && nowContentBean.getScore() > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("content", nowContentBean.getContent());
            params.put("score", score);
            post(URL.PREP_SCORE, new String[]{prepBean.getResult().getCourse_id()}, 0, params, BaseResultBean.class);
        }
        // The score is stored either way, so a lower retry replaces a higher earlier score.
        nowContentBean.setScore(score);
    }

    /**
     * Cancels any running evaluation, disables the button and plays the current item's mp3, named
     * by its hash. The button is enabled again when the player reports state 4 or an error.
     */
    private void startPlay() {
        speechEvaluatorHelper.cancelEvaluate();
        fabStart.setEnabled(false);
        String endpointHost = GlobalParam.endpoint.replaceFirst("http://", "");
        String fileUrl = urlJoin("http://" + GlobalParam.bucket + "." + endpointHost, "mr/prep_voice/" + nowContentBean.getHash() + ".mp3");
        LogUtil.e("TAG", fileUrl);
        MediaUtils.getInstance(this).playVoice(fileUrl, new MediaUtils.CallBack() {
            @Override
            public void onStateChanged(boolean isPlaying, int state) {
                if (state == 4) {
                    PreviewActivity_bk.this.isPlaying = false;
                    fabStart.setEnabled(true);
                }
            }

            @Override
            public void onError() {
                PreviewActivity_bk.this.isPlaying = false;
                fabStart.setEnabled(true);
                MessageUtils.showToast("播放失败");
            }
        });
        // Either player callback clears this flag again.
        isPlaying = true;
    }

    private void stopPlay() {
        MediaUtils.getInstance(this).stop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListener() {
        fabStart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("TAG", "onTouch" + event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Only the press time is recorded, and release does nothing.
                        startReadTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x = event.getX();
                        float y = event.getY();
                        // This check runs on every move event outside the button, showing the
                        // toast and cancelling evaluation each time.
                        if (x < 0 || x > fabStart.getWidth() || y < 0 || y > fabStart.getHeight()) {
                            MessageUtils.showToast(getApplicationContext(), "测试取消.");
                            fabStart.clearFocus();
                            speechEvaluatorHelper.cancelEvaluate();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * @param base 源字符串
     * @param path 添加链接
     * @return 拼接好的链接
     */
    private static String urlJoin(String base, String path) {
        // A null or empty path gives an empty string rather than base; base must be non-empty
        // because its last character is read.
        if (null == path || path.length() == 0) {
            return "";
        }
        // Each branch leaves exactly one slash at the joint: a/ with b, a with /b, and a/ with /b
        // all give a/b, and a with b gets a slash inserted.
        if (('/' == base.charAt(base.length() - 1)) && ('/' != path.charAt(0))) {
            return base + path;
        } else if (('/' != base.charAt(base.length() - 1)) && ('/' == path.charAt(0))) {
            return base + path;
        } else if (('/' == base.charAt(base.length() - 1)) && ('/' == path.charAt(0))) {
            // replaceFirst takes a regex, but a plain slash matches only itself, so just the
            // leading slash is removed.
            return base + path.replaceFirst("/", "");
        }
        return base + "/" + path;
    }


}
