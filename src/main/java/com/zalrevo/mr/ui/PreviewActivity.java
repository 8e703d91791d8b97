/*
 * Runs a reading drill over the words, phrases and sentences of the PrepBean passed in the intent,
 * shown as a stack of cards that are read aloud while the floating button is held. initView merges
 * the three lists, gives them to the card adapter along with the speech evaluator, and wires up
 * the card events. initListener's touch handler starts, cancels or stops the adapter's evaluation
 * for the top card. Each score comes back through showPreviewResult, which stores it, posts it,
 * shows a dialog and then swipes the card right. Swiping past the last card calls over(), which
 * opens the result screen.
 */
package com.zalrevo.mr.ui;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.andsync.xpermission.XPermissionUtils;
import com.elsavan.XFSpeechEvaluatorHelper;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.dialog.ScoreDialog;
import com.zalrevo.mr.http.Bean.BaseResultBean;
import com.zalrevo.mr.http.Bean.PrepBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.ui.views.adapter.TouristSpotCardAdapter;
import com.zalrevo.mr.utils.DialogUtil;
import com.zalrevo.mr.utils.LogUtil;
import com.zalrevo.mr.utils.MessageUtils;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.SwipeDirection;
import com.yuyakaido.android.cardstackview.internal.CardContainerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课前预习界面--阅读选段
 */
public class PreviewActivity extends BaseNetActivity {

    /**
     * Filled in by PreviewActivity_ViewBinding, which looks each view up by id and throws if one
     * is missing or has another type.
     */
    @BindView(R.id.progress)
    ContentLoadingProgressBar progress;
    @BindView(R.id.display_card_stack_view)
    CardStackView displayCardStackView;
    @BindView(R.id.fab_start)
    FloatingActionButton fabStart;
    @BindView(R.id.tv_saying)
    TextView tvSaying;
    private PrepBean prepBean;
    /**
     * Holds words first, then phrases, then sentences, and over() sums the scores held by these
     * entries.
     */
    private List<PrepBean.ResultBean.ContentBean> allContentBean;
    /**
     * Both totals are rebuilt from zero in over() and are not kept up to date between cards.
     */
    private int perfectCount = 0;
    private int totalScore = 0;
    private XFSpeechEvaluatorHelper speechEvaluatorHelper;
    private TouristSpotCardAdapter adapter;

    /**
     * Minimum press length in milliseconds for a recording to be submitted; a shorter press is
     * cancelled on release.
     */
    private int MIN_READ_DURING = 500;
    /**
     * Set on ACTION_DOWN and compared with the current time on ACTION_UP.
     */
    private long startReadTime = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The PrepBean at intent index 0 supplies the word, phrase and sentence lists used
        // throughout this screen.
        prepBean = getIntentData(0, PrepBean.class);
        speechEvaluatorHelper = XFSpeechEvaluatorHelper.getInstance(this);
        allContentBean = new ArrayList<>();
        allContentBean.addAll(prepBean.getResult().getWords());
        allContentBean.addAll(prepBean.getResult().getPhrases());
        allContentBean.addAll(prepBean.getResult().getSentences());

        // Asks for recording and storage permissions before any card is read; nothing is requested
        // while a permission dialog is already showing.
        doMorePermission();


        // The adapter gets the evaluator helper so that each card can drive recording itself, plus
        // the total item count.
        adapter = new TouristSpotCardAdapter(this, speechEvaluatorHelper, allContentBean.size());
        // Scores that the adapter reports for a card position are routed to showPreviewResult.
        adapter.setOnSpeechResultListener(new TouristSpotCardAdapter.OnSpeechResultListener() {
            @Override
            public void onResult(int position, int score) {
                showPreviewResult(position, score);
            }
        });
        adapter.addAll(allContentBean);

        // The first card starts locked until it has a positive score.
        checkIsCanSwipe(0);

        // Lets reverse() step back over more than one swiped card.
        displayCardStackView.setMultipleReverseEnabled(true);
        displayCardStackView.setAdapter(adapter);
        displayCardStackView.setCardEventListener(new CardStackView.CardEventListener() {
            @Override
            public void onCardDragging(float percentX, float percentY) {
                Log.d("CardStackView", "onCardDragging");
            }

            @Override
            public void onCardSwiped(SwipeDirection direction) {
                Log.d("CardStackView", "onCardSwiped: " + direction.toString());
                Log.d("CardStackView", "topIndex: " + displayCardStackView.getTopIndex());
                // The top index equals the count only after the last card has gone: with 5 items,
                // swiping the card at index 4 makes the top index 5 and ends the drill.
                if (displayCardStackView.getTopIndex() == adapter.getCount()) {
                    Log.d("CardStackView", "Paginate: " + displayCardStackView.getTopIndex());
                    over();
                } else {
                    // Otherwise, locks or unlocks swiping according to the new top card's score.
                    checkIsCanSwipe(displayCardStackView.getTopIndex());
                }
            }

            @Override
            public void onCardReversed() {
                Log.d("CardStackView", "onCardReversed");
                // A card brought back may already be scored, so its lock is evaluated again.
                checkIsCanSwipe(displayCardStackView.getTopIndex());
            }

            @Override
            public void onCardMovedToOrigin() {
                Log.d("CardStackView", "onCardMovedToOrigin");
            }

            @Override
            public void onCardClicked(int index) {
                Log.d("CardStackView", "onCardClicked: " + index);
                // Tapping a card brings back the previously swiped one.
                displayCardStackView.reverse();
            }
        });

    }

    /**
     * Enables swiping only when the item at index has a score above zero, so an unread card cannot
     * be skipped. It is called at start, after each swipe or reverse, and after each new score.
     */
    private void checkIsCanSwipe(int index) {
        if (adapter.getItem(index).getScore() > 0) {
            displayCardStackView.setSwipeEnabled(true);
        } else {
            displayCardStackView.setSwipeEnabled(false);
        }
    }

    /**
     * Counts items scoring above 7 as perfect and averages the summed scores. It then opens
     * PreviewResultActivity with the three list sizes, the perfect count and the average, and
     * closes this screen.
     */
    private void over() {
        perfectCount = 0;
        totalScore = 0;
        for (PrepBean.ResultBean.ContentBean contentBean : allContentBean) {
            if (contentBean.getScore() > 7) {
                perfectCount++;
            }
            totalScore += contentBean.getScore();
        }
        // Uses integer division by twice the item count: scores 8, 6 and 10 sum to 24, and 24
        // divided by 6 gives 4, while 8 and 10 make perfectCount 2.
        totalScore /= (allContentBean.size() * 2);
        startActivity(PreviewResultActivity.class, prepBean.getResult().getWords().size(),
                prepBean.getResult().getPhrases().size(),
                prepBean.getResult().getSentences().size(), perfectCount, totalScore);
        finish();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_review;
    }

    /**
     * Requests both permissions under request code 16. A grant needs no action. A denial shows a
     * toast naming the failed ones and, if they are permanently denied, opens a dialog that leads
     * to permission settings.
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
                        // Drops the trailing comma; the builder stays empty if neither known
                        // permission is in the denied list.
                        if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
                        MessageUtils.showToast("获取" + sb.toString() + "权限失败");
                        if (alwaysDenied) {
                            DialogUtil.showPermissionManagerDialog(PreviewActivity.this, sb.toString());
                        }
                    }
                }
        );
    }

    /**
     * Handles one evaluation result: it shows the score dialog, reports the item's text and score
     * to PREP_SCORE for this course, stores the score on the item and checks the swipe lock again.
     */
    private void showPreviewResult(int position, int score) {
        LogUtil.e("TAG", "showPreviewResult position:" + position + ",score:" + score);
        ScoreDialog scoreDialog = new ScoreDialog(this);
        scoreDialog.setMessage(score + "分");
        // Closing the dialog moves on to the next card, so a card advances only after its score
        // has been seen.
        scoreDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                swipeRight();
            }
        });
        // No dialog is shown on a finishing activity, but the score is still posted and stored
        // below.
        if (!isFinishing()) {
            scoreDialog.show();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("content", adapter.getItem(position).getContent());
        params.put("score", score);
        post(URL.PREP_SCORE, new String[]{prepBean.getResult().getCourse_id()}, 0, params, BaseResultBean.class);
        // Storing the score before checkIsCanSwipe is what unlocks swiping for this card.
        adapter.getItem(position).setScore(score);
        checkIsCanSwipe(displayCardStackView.getTopIndex());
    }

    @Override
    protected void initListener() {
        fabStart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Read on every event, so each action applies to whichever card is on top at that
                // moment.
                int currentPositon = displayCardStackView.getTopIndex();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tvSaying.setVisibility(View.VISIBLE);
                        startReadTime = System.currentTimeMillis();
                        // Starts evaluation for the top card; the speaking label shown above also
                        // marks the press as active.
                        adapter.follow(currentPositon);
                        fabStart.setImageResource(R.drawable.select_voice_buton_1);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float x = event.getX();
                        float y = event.getY();
                        // Dragging the finger off the button cancels the current recording, once:
                        // the cancel hides the speaking label.
                        if (tvSaying.getVisibility() == View.VISIBLE && (x < 0 || x > fabStart.getWidth() || y < 0 || y > fabStart.getHeight())) {
                            MessageUtils.showToast(getApplicationContext(), "测试取消.");
                            tvSaying.setVisibility(View.INVISIBLE);
                            fabStart.setImageResource(R.drawable.select_voice_buton_0);
                            fabStart.clearFocus();
                            adapter.cancel(currentPositon);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // A press already cancelled by sliding off has nothing left to submit.
                        if (tvSaying.getVisibility() != View.VISIBLE) {
                            break;
                        }
                        tvSaying.setVisibility(View.INVISIBLE);
                        fabStart.setImageResource(R.drawable.select_voice_buton_0);
                        // For example, a 300 ms press is cancelled rather than submitted.
                        if (System.currentTimeMillis() - startReadTime > MIN_READ_DURING) {
                            adapter.stop(currentPositon);
                        } else {
                            adapter.cancel(currentPositon);
                        }
                        break;
                    default:
                        break;
                }
                // Consuming every event keeps the move and up events coming to this listener.
                return true;
            }
        });
    }

    /**
     * Ends the drill when no card is left; otherwise it swipes the top card right with a custom
     * animation. It is called when the score dialog is dismissed.
     */
    public void swipeRight() {
        if (displayCardStackView.getTopIndex() == adapter.getCount()) {
            Log.d("CardStackView", "Paginate: " + displayCardStackView.getTopIndex());
            over();
        } else {
            CardContainerView view = displayCardStackView.getTopView();
            // Overlay container of the top card
            ViewGroup overlay = displayCardStackView.getTopView().getOverlayContainer();
            // Add animation (Rotation, Alpha, Translation)
            AnimatorSet animatorSet = createSwipeAnimatorSet(view, overlay);
            displayCardStackView.swipe(SwipeDirection.Right, animatorSet);
        }
    }

    /**
     * Builds the swipe animation. The card rotates to 10 degrees over 200 ms, and after a 100 ms
     * delay it slides 2000 px right and 500 px down over 500 ms. The overlay fades from
     * transparent to opaque over 200 ms, and all parts start together.
     */
    private AnimatorSet createSwipeAnimatorSet(View targetView, ViewGroup overlay) {
        ValueAnimator rotation = ObjectAnimator.ofPropertyValuesHolder(
                targetView,
                PropertyValuesHolder.ofFloat("rotation", 10f)
        );
        rotation.setDuration(200);
        ValueAnimator translationX = ObjectAnimator.ofPropertyValuesHolder(
                targetView,
                PropertyValuesHolder.ofFloat("translationX", 0f, 2000f)
        );
        ValueAnimator translationY = ObjectAnimator.ofPropertyValuesHolder(
                targetView,
                PropertyValuesHolder.ofFloat("translationY", 0f, 500f)
        );
        translationX.setStartDelay(100);
        translationY.setStartDelay(100);
        translationX.setDuration(500);
        translationY.setDuration(500);
        AnimatorSet cardAnimationSet = new AnimatorSet();
        cardAnimationSet.playTogether(rotation, translationX, translationY);
        ObjectAnimator overlayAnimator = ObjectAnimator.ofFloat(overlay, "alpha", 0f, 1f);
        overlayAnimator.setDuration(200);
        AnimatorSet overlayAnimationSet = new AnimatorSet();
        overlayAnimationSet.playTogether(overlayAnimator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(cardAnimationSet, overlayAnimationSet);
        return animatorSet;
    }
}
