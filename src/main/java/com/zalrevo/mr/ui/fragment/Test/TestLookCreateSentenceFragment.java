/*
 * Shows a build-the-sentence question: the sentence appears with its blanks drawn as boxes, and
 * word options below it in a flow layout fill those blanks in order. init parses the question,
 * builds a display template from the content tokens and wires up the adapter. Choosing or
 * deselecting an option, or tapping a filled blank, updates two maps kept in step (blank to word,
 * option to blank) and calls setContent. setContent redraws the sentence, enables OK only when
 * every blank is filled, and recomputes the score. OK posts that score as a TestEvent; play
 * replays the first audio entry.
 */
package com.zalrevo.mr.ui.fragment.Test;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amulyakhare.textdrawable.TextDrawable;
import com.android.liuzhuang.rcimageview.RoundCornerImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lzy.imagepicker.util.Utils;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.TestCreateSentenceAdapter;
import com.zalrevo.mr.event.TestEvent;
import com.zalrevo.mr.http.Bean.TestPaperBean;
import com.zalrevo.mr.ui.TestActivity;
import com.zalrevo.mr.ui.views.CenterAlignImageSpan;
import com.zalrevo.mr.utils.PicUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestLookCreateSentenceFragment extends TestBaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.display_question)
    TextView displayQuestion;
    @BindView(R.id.display_content)
    TextView displayContent;
    @BindView(R.id.display_cover)
    RoundCornerImageView displayCover;
    @BindView(R.id.click_ok)
    CardView clickOk;
    @BindView(R.id.click_play)
    ImageView clickPlay;
    private TestPaperBean.ResultBean.DataBean dataBean;
    private Type2_3_Bean type2_3_bean;
    private List<String> testString;
    private List<String> data = new ArrayList<>();
    /**
     * Maps a blank index to the word placed in it; a missing key means the blank is empty.
     */
    private SparseArray<String> questBlankList = new SparseArray<>();
    /**
     * Maps an option position to the blank index it fills; the inverse of questBlankList, updated
     * together with it.
     */
    private SparseIntArray waitChooseArray = new SparseIntArray();
    /**
     * Blank index the next chosen option goes into; after each change it moves to the lowest empty
     * blank, and it stays unchanged when no blank is empty.
     */
    private int nowEditWord = 0;
    private int fillCount = 0;// 需要填入单词的个数
    private int score = 0;
    /**
     * Sentence template built once in init; setContent matches each '_' character in it, in order,
     * to one blank.
     */
    private String resultString;
    private TestCreateSentenceAdapter testCreateSentenceAdapter;

    public static TestLookCreateSentenceFragment newInstance(TestPaperBean.ResultBean.DataBean dataBean) {

        Bundle args = new Bundle();
        args.putString("dataBean", JSON.toJSONString(dataBean));
        TestLookCreateSentenceFragment fragment = new TestLookCreateSentenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_test_look_create_sentence;
    }

    @Override
    protected void init(View view) {
        dataBean = JSON.parseObject(getArguments().getString("dataBean"), TestPaperBean.ResultBean.DataBean.class);
        type2_3_bean = JSON.parseObject(dataBean.getBody(), Type2_3_Bean.class);
        question_id=dataBean.getXid();
        // Expects at least one audio entry; the play button replays this same entry.
        autoPlayAudioUrl = type2_3_bean.getAudio().get(0);

        clickPlayButton=clickPlay;


        testString = type2_3_bean.getContent();
        StringBuilder answerBuilder = new StringBuilder();
        // Tokens equal to "_" are blanks and other tokens are words. For example,
        // ["I","_","apples"] gives "I " + "  _  " + "apples ", trimmed to "I   _  apples"; a blank
        // at the start or right after another blank gets only trailing spaces.
        for (int i = 0; i < testString.size(); i++) {
            String item = testString.get(i);
            if ("_".equals(item)) {
                fillCount++;
                if (i == 0 || "_".equals(testString.get(i - 1))) {
                    answerBuilder.append("_  ");
                } else {
                    answerBuilder.append("  _  ");
                }
            } else {
                answerBuilder.append(item);
                answerBuilder.append(" ");
            }
        }
        // setContent counts every '_' character here as a blank, so only blank tokens may put '_'
        // into this string, or the blanks shift out of order.
        resultString = answerBuilder.toString();
        resultString = resultString.trim();


        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();

        recyclerView.addItemDecoration(new SpaceItemDecoration(Utils.dp2px(getActivity(), 4)));

        recyclerView.setLayoutManager(flowLayoutManager);
        data.addAll(type2_3_bean.getOptions());
        testCreateSentenceAdapter = new TestCreateSentenceAdapter(getActivity(), data);
        testCreateSentenceAdapter.setChooseNumber(fillCount);
        testCreateSentenceAdapter.setOnItemChooseListener(new TestCreateSentenceAdapter.OnItemChooseListener() {
            @Override
            public void OnChoose(int position, boolean choose) {

                // On choose, the word goes into blank nowEditWord and the option records that
                // blank; on deselect, the blank recorded for this option is emptied.
                if (choose) {
                    Log.e("TAG", "选中:" + data.get(position));
                    questBlankList.put(nowEditWord, data.get(position));
                    waitChooseArray.put(position, nowEditWord);
                } else {
                    Log.e("TAG", "取消选中:" + data.get(position));
                    questBlankList.remove(waitChooseArray.get(position));
                    waitChooseArray.delete(position);
                }
                // Moves nowEditWord to the lowest empty blank, so after blank 1 of 3 is emptied,
                // the next choice fills blank 1 again.
                for (int i = 0; i < fillCount; i++) {
                    if (questBlankList.get(i, "").equals("")) {
                        nowEditWord = i;
                        break;
                    }
                }

                setContent();
            }
        });
        recyclerView.setAdapter(testCreateSentenceAdapter);

        // The first draw shows every blank empty and leaves OK disabled, unless the content has no
        // blanks at all.
        setContent();
        displayQuestion.setText(type2_3_bean.getQuestion());

        // Only the first image is shown; with no images the cover is hidden.
        if (type2_3_bean.getImages().size() > 0) {
            PicUtils.setPic(displayCover, type2_3_bean.getImages().get(0), R.drawable.test_pic);
            displayCover.setVisibility(View.VISIBLE);
        } else {
            displayCover.setVisibility(View.GONE);
        }


    }


    /**
     * Rebuilds all sentence spans from resultString and the current maps on each call, then
     * updates the OK button and the score; every change to the answer goes through this method.
     */
    private void setContent() {

        SpannableString spannableString = new SpannableString(resultString);
        String answerString = resultString;

        // Counts the '_' characters seen so far, which gives the index of the blank being drawn.
        int inputItem = 0;

        for (int i = 0; i < spannableString.length(); i++) {
            if (spannableString.charAt(i) == '_') {
                String item = questBlankList.get(inputItem, "");
                if (item.length() > 0) {
                    // A filled blank becomes a rounded chip sized by word length: "apple" is 24 +
                    // 5 × 4 = 44 dp wide and 24 dp high.
                    TextDrawable textDrawable = TextDrawable.builder().beginConfig().textColor(Color.parseColor("#4d4d4d")).endConfig().buildRoundRect(item, Color.WHITE, Utils.dp2px(getActivity(), 6));
                    textDrawable.setBounds(0, 0, Utils.dp2px(getActivity(), 24 + item.length() * 4), Utils.dp2px(getActivity(), 24));
                    ImageSpan span = new CenterAlignImageSpan(textDrawable);
                    spannableString.setSpan(span, i, i + 1, ImageSpan.ALIGN_BASELINE);

                    // Tapping a chip clears its blank and deselects the option that filled it.
                    WordClickableSpan wordClickableSpan = new WordClickableSpan() {
                        @Override
                        @Instrumented
                        public void onClick(View widget) {
                            VdsAgent.onClick(this, widget);
                            Log.e("TAG", "ClickableSpan:" + getPosition());
                            Log.e("TAG", "取消选中:" + questBlankList.get(getPosition()));

                            // Finds the option mapped to this blank, tells the adapter to deselect
                            // it and drops the mapping, so that option can be chosen again.
                            for (int i = 0; i < data.size(); i++) {
                                if (waitChooseArray.get(i, -1) == getPosition()) {
                                    testCreateSentenceAdapter.cancelPosition(i);
                                    waitChooseArray.delete(i);
                                    break;
                                }
                            }
                            // Then empties the blank and moves nowEditWord the same way a deselect
                            // in the adapter listener does, before redrawing.
                            questBlankList.remove(getPosition());
                            for (int i = 0; i < fillCount; i++) {
                                if (questBlankList.get(i, "").equals("")) {
                                    nowEditWord = i;
                                    break;
                                }
                            }
                            setContent();
                        }
                    };
                    // Ties the span to this blank's index so onClick knows which blank to clear.
                    wordClickableSpan.setPosition(inputItem);
                    spannableString.setSpan(wordClickableSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // answerString only feeds the log line below; each filled word replaces the
                    // first '_' still left in it.
                    answerString = answerString.replaceFirst("_", item).replace("  ", " ");

                } else {
                    // An empty blank is drawn as a 24 dp square from shape_test_blank and gets no
                    // click span.
                    Drawable myDrawable = getResources().getDrawable(R.drawable.shape_test_blank);
                    myDrawable.setBounds(0, 0, Utils.dp2px(getActivity(), 24), Utils.dp2px(getActivity(), 24));
                    ImageSpan span = new CenterAlignImageSpan(myDrawable);
                    spannableString.setSpan(span, i, i + 1, ImageSpan.ALIGN_BASELINE);
                }


                // LinkMovementMethod lets the chips' clickable spans receive taps. The text is set
                // inside the loop, so content without blanks never reaches displayContent here.
                displayContent.setText(spannableString);
                displayContent.setMovementMethod(LinkMovementMethod.getInstance());
                inputItem++;

            }
        }

        // The blank map only holds filled blanks, so equal counts mean every blank has a word.
        if (fillCount == questBlankList.size()) {

            clickOk.setClickable(true);
            clickOk.setCardBackgroundColor(Color.parseColor("#58c8d5"));

        } else {
            clickOk.setClickable(false);
            clickOk.setCardBackgroundColor(Color.parseColor("#1AFFFFFF"));
        }


        // Starts from the full question score and takes off one point for each answer entry whose
        // blank holds another word or is empty. Example: score 3, answers [a, b, c] and blanks {0:
        // a, 1: x} give 3 - 1 (blank 1) - 1 (no blank 2) = 1.
        int score = dataBean.getQuestion_score();
        for (int i = 0; i < type2_3_bean.getAnswer().size(); i++) {
            if (i < questBlankList.size()) {
                if (!type2_3_bean.getAnswer().get(i).equals(questBlankList.get(i))) {
                    score--;
                }
            } else {
                score--;
            }
        }


        Log.e("TAG", "answerString:" + answerString + " ==>" + type2_3_bean.getAnswer());
        Log.e("TAG", "score:" + score);
        // The local score shadows the field; this line alone stores the value that OK posts.
        this.score = score;

    }


    @OnClick({R.id.click_ok, R.id.click_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_ok:
                // Posts the score from the last setContent call together with the question id.
                TestEvent event = new TestEvent(TestActivity.class.getName(), 0, score, dataBean.getXid());
                EventBus.getDefault().post(event);
                break;
            case R.id.click_play:
                playAudio(type2_3_bean.getAudio().get(0));
                break;
        }
    }
}
