/*
 * Parses both strings as BigDecimal, then runs a 0-to-1 ValueAnimator. Each frame writes
 * prefixString plus start + (end − start) × fraction, rounded half-up to the target's scale. A new
 * call cancels the running animation first, so only one animator ever writes the text.
 */
package com.ralneno.rentinga.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

/**
 * A TextView that rolls its number from one value to another, shown after a prefix such as "¥ ".
 * The number keeps as many decimals as the target value has.
 */
public class ScrollingDigitalAnimation extends AppCompatTextView {
    private int duration = 1000;
    private String prefixString = "";
    private ValueAnimator animator;

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPrefixString(String prefixString) {
        this.prefixString = prefixString;
    }

    public void setNumberString(String from, String to) {
        final BigDecimal start = new BigDecimal(from);
        final BigDecimal end = new BigDecimal(to);
        // A target such as "5E+3" has scale −3, so it is clamped to 0 decimals; "12.50" keeps 2,
        // and from "0" the halfway frame shows 6.25.
        final int scale = Math.max(end.scale(), 0);
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                // The last frame shows end itself, free of the binary error that new
                // BigDecimal(fraction) carries.
                BigDecimal value = fraction >= 1f ? end
                        : start.add(end.subtract(start).multiply(new BigDecimal(fraction)));
                setText(prefixString + value.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString());
            }
        });
        animator.start();
    }
}
