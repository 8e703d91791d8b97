/*
 * Animates the number in a TextView from its current text to a target value over one second,
 * slowing down near the end.
 */
package com.zalrevo.mr.utils;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

/**
 * 描述：数字增长动画
 */
public class MyAnimationUtils {

    public static void numberGrowUp(final TextView textView, int toNum) {
        // The text must be a plain integer; anything else throws NumberFormatException before any
        // animation starts.
        int currentNum = Integer.valueOf(textView.getText().toString());
        ValueAnimator scoreAnimator = ValueAnimator.ofInt(currentNum, toNum);
        scoreAnimator.setDuration(1000);
        scoreAnimator.setInterpolator(new DecelerateInterpolator());
        scoreAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText("" + animation.getAnimatedValue());
            }
        });
        scoreAnimator.start();
    }
}
