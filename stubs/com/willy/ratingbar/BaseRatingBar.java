// Stand-in for willy's RatingBar (not served here): five drawn stars; the user sets whole stars by touch, with a change listener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingChangeListener listener;

    /**
     * No layout attributes are read here, so there are always five stars, each a fixed 20dp drawn
     * shape in fixed colours, and the layout sets no starting rating; willy's RatingBar takes star
     * count, size, drawables and rating from its XML attributes.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        rating = Math.max(0, Math.min(STARS, rating));
        if (rating == this.rating) return;
        this.rating = rating;
        invalidate();
        if (listener != null) listener.onRatingChange(this, rating);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS;
        if (cell > 0) setRating((float) Math.max(1, Math.ceil((event.getX() - getPaddingLeft()) / cell)));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS;
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float r = Math.min(cell, h) * 0.45f;
        float cy = getPaddingTop() + h / 2;
        for (int i = 0; i < STARS; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            star.reset();
            for (int p = 0; p < 10; p++) {
                double a = Math.PI * p / 5 - Math.PI / 2;
                float pr = p % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (pr * Math.cos(a)), y = cy + (float) (pr * Math.sin(a));
                if (p == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * fill, cy + r);
                paint.setColor(0xFFFFB300);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }
}
