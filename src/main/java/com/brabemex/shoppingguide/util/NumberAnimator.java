package com.brabemex.shoppingguide.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.brabemex.shoppingguide.util.format.PriceFormatter;

/**
 * Counts a TextView's number up from 0.
 */
public class NumberAnimator {

    /**
     * Counts the text up to value over duration ms, shown as a price ("12.90").
     */
    public static void animate(final TextView textView, float value, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, value);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(PriceFormatter.format((Float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
