/*
 * Draws the text itself, line by line, using the Layout that TextView already computed for line
 * breaks and baselines. Each line is either drawn left-aligned in one call, or drawn one character
 * at a time with equal extra spacing so that it fills the width.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that spreads the characters of each full line across the whole width (justified);
 * the last line of a paragraph and an ellipsized line stay left-aligned.
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // drawText uses this paint directly, so it needs the current text colour and drawable
        // state that TextView would otherwise apply.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = layout.getText();
        int left = getCompoundPaddingLeft();
        // The width available between the compound paddings; justified lines are stretched to
        // exactly this.
        int width = getWidth() - left - getCompoundPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int ellipsis = layout.getEllipsisCount(i);
            String line = text.subSequence(start, layout.getLineEnd(i)).toString();
            if (ellipsis > 0) {
                // The layout's raw line still holds the hidden characters, so only the part before
                // the ellipsis is kept and the ellipsis character is added.
                line = line.substring(0, layout.getEllipsisStart(i)) + "…";
            }
            float y = getTotalPaddingTop() + layout.getLineBaseline(i);
            // A line ending in a newline, or the last line, closes a paragraph; the check runs
            // before the newline is stripped below.
            boolean paragraphEnd = line.endsWith("\n") || i == layout.getLineCount() - 1;
            line = line.replace("\n", "");
            // A line under two characters has no gap to spread into, and the division below would
            // be by zero.
            if (paragraphEnd || ellipsis > 0 || line.length() < 2) {
                canvas.drawText(line, left, y, paint);
                continue;
            }
            // The spare width is shared equally between the characters: with a width of 300 px and
            // a line measuring 270 px in 7 characters, each of the 6 gaps gets 5 px.
            float gap = (width - paint.measureText(line)) / (line.length() - 1);
            float x = left;
            for (int c = 0; c < line.length(); c++) {
                String ch = String.valueOf(line.charAt(c));
                canvas.drawText(ch, x, y, paint);
                x += paint.measureText(ch) + gap;
            }
        }
    }
}
