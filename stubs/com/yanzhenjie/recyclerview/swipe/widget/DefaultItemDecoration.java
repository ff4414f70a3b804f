// Stand-in for yanzhenjie SwipeRecyclerView 1.x's DefaultItemDecoration (not served for androidx): 1dp lines of one colour right of and below each item.
package com.yanzhenjie.recyclerview.swipe.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public DefaultItemDecoration(int color) {
        paint.setColor(color);
    }

    private int size(View view) {
        return Math.max(1, (int) view.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, size(view), size(view));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int s = size(child);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + s, child.getBottom() + s, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + s, paint);
        }
    }
}
