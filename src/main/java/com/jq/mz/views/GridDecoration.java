package com.jq.mz.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid divider: each item gets a line of the given width and colour on the sides that
 * getItemSidesIsHaveOffsets marks (left, top, right, bottom).
 */
public abstract class GridDecoration extends RecyclerView.ItemDecoration {
    private final int lineWidth;
    private final Paint paint = new Paint();

    public GridDecoration(Context context, int lineWidth, int color) {
        this.lineWidth = lineWidth;
        paint.setColor(color);
    }

    public abstract boolean[] getItemSidesIsHaveOffsets(int pos);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean[] s = getItemSidesIsHaveOffsets(parent.getChildAdapterPosition(view));
        outRect.set(s[0] ? lineWidth : 0, s[1] ? lineWidth : 0, s[2] ? lineWidth : 0, s[3] ? lineWidth : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(v);
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean[] s = getItemSidesIsHaveOffsets(pos);
            int l = v.getLeft(), t = v.getTop(), r = v.getRight(), b = v.getBottom();
            if (s[0]) c.drawRect(l - lineWidth, t - (s[1] ? lineWidth : 0), l, b + (s[3] ? lineWidth : 0), paint);
            if (s[1]) c.drawRect(l, t - lineWidth, r, t, paint);
            if (s[2]) c.drawRect(r, t - (s[1] ? lineWidth : 0), r + lineWidth, b + (s[3] ? lineWidth : 0), paint);
            if (s[3]) c.drawRect(l, b, r, b + lineWidth, paint);
        }
    }
}
