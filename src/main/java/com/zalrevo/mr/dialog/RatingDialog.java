/*
 * Shows a full-width rating sheet at the bottom of the screen: a star bar, a text that describes
 * the star level, and a three-column grid of six fixed tags. Callers may preset a star count and a
 * comma-joined tag string before showing it; onCreate builds one ItemClass per tag and checks each
 * tag found in that string. Checkbox changes from RatingAdapter are written back into data. On
 * commit, the checked tags are joined with commas in array order and passed, with the current
 * star, to OnRatingListener, and then the dialog is dismissed.
 */
package com.zalrevo.mr.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hedgehog.ratingbar.RatingBar;
import com.zalrevo.mr.R;
import com.zalrevo.mr.adapter.RatingAdapter;

import java.util.ArrayList;
import java.util.List;

public class RatingDialog extends AppCompatDialog {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.dialog_click_close)
    ImageView dialogClickClose;
    @BindView(R.id.dialog_click_commit)
    CardView dialogClickCommit;
    @BindView(R.id.click_rating)
    RatingBar clickRating;
    @BindView(R.id.dialog_desc)
    TextView dialogDesc;

    private OnRatingListener onRatingListener;
    /**
     * Starts from setStar and is overwritten by the rating bar, truncated to an int.
     */
    private int mStar = 0;
    /**
     * Matched against each tag by substring, so any separator works for presetting.
     */
    private String mTagString = "";
    private RatingAdapter ratingAdapter;
    /**
     * The order here sets both the grid order and the order of tags in the committed string.
     */
    private String[] contents = new String[]{"发音清晰", "很有耐心", "认真负责", "逻辑不清", "语速过快", "缺乏耐心"};
    /**
     * Index i of data corresponds to contents[i]; the commit loop relies on that pairing.
     */
    private List<ItemClass> data = new ArrayList<>();

    public interface OnRatingListener {
        void onRating(float star, String content);
    }

    public RatingDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    public void setStar(int star) {
        this.mStar = star;
    }

    public void setTagString(String tagString) {
        this.mTagString = tagString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rating);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Three columns, so the six tags fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);

        for (int i = 0; i < contents.length; i++) {
            ItemClass itemClass = new ItemClass();
            itemClass.setContent(contents[i]);
            // For example, a preset of "发音清晰,认真负责" checks items 0 and 2; an empty preset leaves
            // every item at its default of unchecked.
            if (!TextUtils.isEmpty(mTagString)) {
                itemClass.setChecked(mTagString.contains(contents[i]));
            }
            data.add(itemClass);
        }

        ratingAdapter = new RatingAdapter(getContext(), data);
        ratingAdapter.setOnCheckedListener(new RatingAdapter.OnCheckedListener() {
            @Override
            public void onChecked(int position, boolean isChecked) {
                // position indexes data, keeping the model in step with what the adapter shows.
                data.get(position).setChecked(isChecked);
            }
        });
        recyclerView.setAdapter(ratingAdapter);

        dialogClickClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismiss();
            }
        });

        dialogClickCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onRatingListener != null) {
                    List<String> result = new ArrayList<>();
                    // Walks the indices of contents, so the result follows array order and not the
                    // order in which tags were clicked.
                    for (int i = 0; i < contents.length; i++) {
                        if (data.get(i).isChecked()) {
                            result.add(data.get(i).getContent());
                        }
                    }
                    // Joins with commas and no trailing comma: checked items 0 and 2 give
                    // "发音清晰,认真负责", and no checked items give "".
                    String resultString = "";
                    for (int i = 0; i < result.size(); i++) {
                        if (i != result.size() - 1) {
                            resultString += result.get(i) + ",";
                        } else {
                            resultString += result.get(i);
                        }
                    }
                    onRatingListener.onRating(mStar, resultString);
                }
                dismiss();
            }
        });

        clickRating.setStar(mStar);
        // A preset of 0 leaves dialogDesc with its layout visibility; 5 selects the top text, 3 or
        // 4 the middle one, and below 3 the low one.
        if (mStar > 0) {
            dialogDesc.setVisibility(View.VISIBLE);
            if (mStar == 5) {
                dialogDesc.setText("非常好");
            } else if (mStar >= 3) {
                dialogDesc.setText("较好");
            } else {
                dialogDesc.setText("一般");
            }
        }

        clickRating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // Truncation: a rating of 4.5 stores 4, while the text below is chosen from the
                // float value, so 4.5 shows the middle description.
                mStar = Float.valueOf(ratingCount).intValue();
                dialogDesc.setVisibility(View.VISIBLE);
                if (ratingCount == 5) {
                    dialogDesc.setText("非常好");
                } else if (ratingCount >= 3) {
                    dialogDesc.setText("较好");
                } else {
                    dialogDesc.setText("一般");
                }
            }
        });
    }

    /**
     * Holds one tag's text and checked state; it is an inner class, so each instance keeps a
     * reference to its dialog.
     */
    public class ItemClass {
        private boolean isChecked;
        private String content;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
