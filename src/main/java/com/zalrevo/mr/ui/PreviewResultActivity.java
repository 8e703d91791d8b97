/*
 * Shows the end-of-course summary: counts of words, phrases and sentences, a perfect-answer count
 * and a star rating, all read by position from the intent when the view is set up. Sections whose
 * count is zero are hidden. The close and share views both route to onViewClicked. Sharing opens a
 * dialog whose first two items send the app name and the perfect count through ShareUtils.
 */
package com.zalrevo.mr.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.dialog.ShareDialog;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.utils.ShareUtils;

public class PreviewResultActivity extends BaseNetActivity {

    @BindView(R.id.display_words_count)
    TextView displayWordsCount;
    @BindView(R.id.display_words)
    LinearLayout displayWords;
    @BindView(R.id.display_phrases_count)
    TextView displayPhrasesCount;
    @BindView(R.id.display_phrase)
    LinearLayout displayPhrase;
    @BindView(R.id.display_sentences_count)
    TextView displaySentencesCount;
    @BindView(R.id.display_sentences)
    LinearLayout displaySentences;
    @BindView(R.id.display_rating)
    RatingBar displayRating;
    @BindView(R.id.display_perfect)
    TextView displayPerfect;

    //单词数量
    private int wordCount = 0;
    //短语数量
    private int phraseCount = 0;
    //句子数量
    private int sentenceCount = 0;
    //完美奖励
    private int perfectCount = 0;
    //星星奖励
    private int score = 0;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_course_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Extras are read by index, so the caller must supply five integers in this order: words,
        // phrases, sentences, perfect count, score.
        wordCount = getIntentData(0, Integer.class);
        phraseCount = getIntentData(1, Integer.class);
        sentenceCount = getIntentData(2, Integer.class);
        perfectCount = getIntentData(3, Integer.class);
        score = getIntentData(4, Integer.class);

        // A zero count hides the whole section, though its count text is still set below.
        if (wordCount == 0) {
            displayWords.setVisibility(View.GONE);
        }
        if (phraseCount == 0) {
            displayPhrase.setVisibility(View.GONE);
        }
        if (sentenceCount == 0) {
            displaySentences.setVisibility(View.GONE);
        }
        // Appending an empty string turns the int into its decimal text, so 12 becomes "12".
        displayWordsCount.setText(wordCount + "");
        displayPhrasesCount.setText(phraseCount + "");
        displaySentencesCount.setText(sentenceCount + "");

        displayPerfect.setText(perfectCount + "");

        // Scores below 5 show one star more than the score, and 5 stays 5: a score of 0 shows 1
        // star, 3 shows 4, and 4 and 5 both show 5.
        displayRating.setStar(score == 5 ? score : score + 1);

    }

    @OnClick({R.id.click_close, R.id.click_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_close:
                finish();
                break;
            case R.id.click_share:
                // A new dialog is built on each tap, and its listener reads perfectCount only when
                // an item is chosen.
                ShareDialog dialog = new ShareDialog(this);
                dialog.setOnClickItemListener(new ShareDialog.OnClickItemListener() {
                    @Override
                    public void onClickItem(int item) {
                        // 0 shares to a WeChat chat and 1 to its timeline; the other targets have no SDK
                        if (item <= 1) {
                            ShareUtils.weChat(PreviewResultActivity.this, item, URL.HOST, getString(R.string.app_name),
                                    "完美 " + perfectCount);
                        }
                    }
                });
                dialog.show();
                // Reports the shown dialog to the GrowingIO tracking agent, after show().
                VdsAgent.showDialog(dialog);
                break;
        }
    }
}
