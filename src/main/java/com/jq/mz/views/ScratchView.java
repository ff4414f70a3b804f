/*
 * Covers the view with an opaque grey coat that the finger erases along its track. Each touch-down
 * starts a path that every move extends and draws onto an off-screen mask bitmap with a clearing
 * paint, and onDraw just copies that mask to the screen. When a stroke ends, report counts the
 * fully transparent mask pixels and passes the percentage to the listener. At 70 or more it clears
 * the whole mask, sets completed so touches are no longer handled, and calls onCompleted.
 */
package com.jq.mz.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Scratch card: a grey coat the finger wipes off. After each stroke the wiped share is reported;
 * past 70 % the coat is cleared and onCompleted follows.
 */
public class ScratchView extends View {
    private static final int MAX_PERCENT = 70;
    /**
     * With the CLEAR transfer mode the stroke sets the pixels it covers to fully transparent
     * instead of painting them, and report later counts those pixels.
     */
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Created in onSizeChanged once the view has a positive size; until then onDraw draws nothing
     * and onTouchEvent ignores touches.
     */
    private Bitmap mask;
    private Canvas maskCanvas;
    private boolean completed;
    private EraseStatusListener listener;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        // The width is 30 dp, so the scratch looks equally wide at any screen density.
        erasePaint.setStrokeWidth(30 * getResources().getDisplayMetrics().density);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setEraseStatusListener(EraseStatusListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(mask);
            // A size change rebuilds the mask: a completed card stays clear, and any other card
            // gets a fresh full coat.
            maskCanvas.drawColor(completed ? Color.TRANSPARENT : 0xFFC8C8C8);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mask != null) {
            canvas.drawBitmap(mask, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mask == null || completed) {
            // Returning false lets touches pass on once the card is done, or while it has no mask
            // yet.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                // Claiming the down event is what makes the view receive the moves and the up that
                // follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                // The whole path since touch-down is drawn again on each move; clearing pixels
                // that are already clear changes nothing.
                maskCanvas.drawPath(path, erasePaint);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next stroke starts a new path instead of joining this one.
                path.reset();
                report();
                return true;
            default:
                return false;
        }
    }

    private void report() {
        int w = mask.getWidth(), h = mask.getHeight();
        int[] pixels = new int[w * h];
        mask.getPixels(pixels, 0, w, 0, 0, w, h);
        int clear = 0;
        for (int p : pixels) {
            // Only pixels equal to 0 count, so the partly transparent anti-aliased edges of a
            // stroke do not.
            if (p == Color.TRANSPARENT) {
                clear++;
            }
        }
        // The product is taken in long so large masks cannot overflow; e.g. 360000 clear pixels of
        // 500000 gives 72, which completes the card.
        int percent = (int) (clear * 100L / pixels.length);
        if (listener != null) {
            listener.onProgress(percent);
        }
        if (percent >= MAX_PERCENT) {
            completed = true;
            mask.eraseColor(Color.TRANSPARENT);
            invalidate();
            if (listener != null) {
                listener.onCompleted(this);
            }
        }
    }

    public interface EraseStatusListener {
        void onProgress(int percent);

        void onCompleted(View view);
    }
}
