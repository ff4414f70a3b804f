/*
 * Each call to addImageView adds a new heart ImageView at the bottom centre and starts a property
 * animation on it. The animation's end listener removes that same view, so finished hearts do not
 * pile up. Several hearts can be in flight at once, each with its own random drift and duration.
 */
package com.jq.mz.views.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jq.mz.R;

import java.util.Random;

/**
 * Like bubbles of the live room: each addImageView sends a heart up from the bottom, drifting
 * sideways and fading out.
 */
public class MyGiftView extends FrameLayout {
    private final Random random = new Random();

    public MyGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addImageView() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.icon_like_red);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Random horizontal offset within ±30% of the width: nextFloat (0 to 1) is shifted to -0.5
        // to 0.5 and scaled by 0.6 of the width. For example, 0.9 on a 500 px view gives 120 px to
        // the right.
        float drift = (random.nextFloat() - 0.5f) * getWidth() * 0.6f;
        // Width and height are read at call time, so before layout both are 0 and the heart only
        // fades. The heart rises 80% of the height over 2000 to 2999 ms.
        heart.animate()
                .translationY(-getHeight() * 0.8f)
                .translationX(drift)
                .alpha(0f)
                .setDuration(2000 + random.nextInt(1000))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The listener captures this heart only, so it removes exactly the view it
                        // animated.
                        removeView(heart);
                    }
                })
                .start();
    }
}
