/*
 * ImageSpan that sets the line's ascent and descent from its drawable's height and the font
 * height. The line around the image is therefore sized by the image, while drawing is left to
 * ImageSpan.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class MyImageSpan extends ImageSpan {

    public MyImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // fm is filled in only when the caller asks for metrics. Example: a drawable 40 high with
        // font height 20 gives top 15 and bottom 25, so ascent -25 and descent 15 span exactly 40.
        // The returned width is rect.right, which is the drawable width when its bounds start at
        // 0.
        if (fm != null) {
            Paint.FontMetrics fmPaint = paint.getFontMetrics();
            int fontHeight = (int) (fmPaint.bottom - fmPaint.top);
            int drHeight = rect.bottom - rect.top;
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }

    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);

    }
}
