/*
 * Shows one course's details. initView reads a series id and a course id from the intent, sets up
 * the collapsing toolbar over the cover image and requests the course info. onSuccess fills the
 * name, cover and description, then up to three knowledge sections and an extra-knowledge block.
 * Each section is made visible only when its data is present. A failed request shows the error and
 * closes the screen.
 */
package com.zalrevo.mr.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qiniu.util.StringUtils;
import com.zalrevo.mr.R;
import com.zalrevo.mr.base.BaseNetActivity;
import com.zalrevo.mr.http.Bean.CourseInfoBean;
import com.zalrevo.mr.http.Bean.ErrorBean;
import com.zalrevo.mr.http.URL;
import com.zalrevo.mr.utils.MessageUtils;
import com.zalrevo.mr.utils.PicUtils;
import com.zalrevo.mr.utils.StatusBarUtils;
import com.zalrevo.mr.utils.Util;

public class CourseInfoActivity extends BaseNetActivity {

    @BindView(R.id.display_cover)
    ImageView displayCover;
    @BindView(R.id.display_description)
    TextView displayDescription;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.display_name)
    TextView displayName;
    @BindView(R.id.display_title_text)
    TextView displayTitleText;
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
    @BindView(R.id.display_extra_knowledge)
    TextView displayExtraKnowledge;
    /**
     * Taken from intent extras 0 and 1, and sent in that order as the request's arguments.
     */
    private String seriesId, courseId;
    private CourseInfoBean courseInfoBean;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_course_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ARGB colour: alpha 0x55 (85 of 255, about one third opaque) over black, used as the
        // status bar tint.
        tintManager.setTintColor(0x55000000);
        StatusBarUtils.setCollapsingToolbar(this, mainContent, appBarLayout, displayCover, toolbar);
        seriesId = getIntentData(0, String.class);
        courseId = getIntentData(1, String.class);
        showLoading("数据加载中,请稍后...");
        get(URL.COURSE_INFO, new String[]{seriesId, courseId}, 0, CourseInfoBean.class);
    }


    @Override
    public void onSuccess(Object data, int type) {
        // The type is not checked, because initView issues only the tag-0 request.
        courseInfoBean = (CourseInfoBean) data;
        displayName.setText(courseInfoBean.getResult().getName());
        // PicUtils loads the cover and hands the bitmap to the callback, which starts Palette's
        // asynchronous colour extraction.
        PicUtils.setCoursePic(displayCover, courseInfoBean.getResult().getCourse_img(), new PicUtils.OnImageReady() {
            @Override
            public void onReady(Bitmap bitmap) {
                Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(Palette palette) {
                    }
                });
            }
        });

        displayDescription.setText(courseInfoBean.getResult().getDescription());
        // Each list is checked on its own. The shared knowledge header becomes visible when any of
        // the three is non-null, and stays hidden only when all are null.
        if (courseInfoBean.getResult().getKnowledge().getWords() != null) {
            displayKnowledgeTitle.setVisibility(View.VISIBLE);
            displayWordTotal.setVisibility(View.VISIBLE);
            displayWords.setVisibility(View.VISIBLE);
            // The count comes from the list size, e.g. 12 words gives "掌握词汇(共12个)".
            displayWordTotal.setText("掌握词汇(共" + courseInfoBean.getResult().getKnowledge().getWords().size() + "个)");
            // Joins the items with ", " (["apple", "pear"] gives "apple, pear"), then runs the
            // text through Util.ToDBC and Util.stringFilter.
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
            // Sentences are joined by newlines, so each one sits on its own line, unlike the
            // comma-joined words and phrases.
            displaySentences.setText(Util.stringFilter(Util.ToDBC(StringUtils.join(courseInfoBean.getResult().getKnowledge().getSentences().toArray(), "\n"))));
        }
        // Shown only when non-null and non-empty; otherwise the block keeps its layout visibility.
        if (!TextUtils.isEmpty(courseInfoBean.getResult().getExtra_knowledge())) {
            displayExtraKnowledgeTitle.setVisibility(View.VISIBLE);
            displayExtraKnowledge.setVisibility(View.VISIBLE);
            displayExtraKnowledge.setText(courseInfoBean.getResult().getExtra_knowledge());
        }
    }

    /**
     * Bound like the fields at the top of the class; where a field is declared has no effect on
     * binding.
     */
    @BindView(R.id.display_knowledge_title)
    LinearLayout displayKnowledgeTitle;
    @BindView(R.id.display_extra_knowledge_title)
    LinearLayout displayExtraKnowledgeTitle;

    @Override
    public void onFail(ErrorBean errorBean, int type, int errorCode) {
        // Any failure closes the screen, since nothing can be shown without the course info.
        MessageUtils.showToast(errorBean.getMessage());
        finish();
    }


}
