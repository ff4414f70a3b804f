/*
 * Clips the normal image drawing to a circle centred in the view, with a radius of half the
 * shorter side. The path is rebuilt on each draw, so it follows size changes.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round picture (avatars): the image is clipped to the largest centred circle.
 */
public class CustomImageView extends AppCompatImageView {
    private final Path clip = new Path();

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // For a 100x60 view, the circle is centred at (50, 30) with radius 30, and the corners
        // outside it stay undrawn.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        // Restoring drops the clip, so drawing after this point is not clipped.
        canvas.restore();
    }
}
