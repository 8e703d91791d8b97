/*
 * Reports the text length to a listener after every edit and, when built with a count label,
 * refreshes that label too. Only afterTextChanged does any work.
 */
package com.zalrevo.mr.ui.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Reports the text length after every edit. With a count label, it also shows the length against
 * the maximum, for example "12/30".
 */
public class MyCountTextWatcher implements TextWatcher {

    private TextView countView;
    private int maxCount;
    private OnTextListener onTextListener;

    public interface OnTextListener {
        void onEditCount(int count);
    }

    /**
     * In this form countView stays null, so no label is updated, and maxCount stays 0.
     */
    public MyCountTextWatcher(OnTextListener onTextListener) {
        this.onTextListener = onTextListener;
    }

    public MyCountTextWatcher(TextView countView, int maxCount, OnTextListener onTextListener) {
        this.countView = countView;
        this.maxCount = maxCount;
        this.onTextListener = onTextListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // length() counts UTF-16 units, so an emoji stored as a surrogate pair counts as 2.
        int count = s.length();
        if (countView != null) {
            countView.setText(count + "/" + maxCount);
        }
        // There is no null check here, so both constructors need a non-null listener.
        onTextListener.onEditCount(count);
    }
}
