/*
 * Draws the image first, then a translucent shade and the percentage text on top. setProgress
 * clamps the value and requests a redraw, and onDraw reads it.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Upload cover over a picture: the part still to upload is shaded and the percentage written in
 * the middle.
 */
public class LoadingProgressImageView extends AppCompatImageView {
    private final Paint shade = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public LoadingProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14 scaled pixels, so the text follows the user's font size setting.
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** 0 to 100. */
    public void setProgress(int progress) {
        // Values outside 0 to 100 are clamped: 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shade covers the top (100 - progress)% of the height: at 30 on a 200 px view it
        // reaches 140 px, and at 100 it has zero height.
        canvas.drawRect(0, 0, getWidth(), getHeight() * (100 - progress) / 100f, shade);
        // ascent is negative, so subtracting half of ascent plus descent lowers the baseline until
        // the glyphs sit vertically centred.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
