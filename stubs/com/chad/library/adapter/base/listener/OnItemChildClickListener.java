// Stand-in for BaseRecyclerViewAdapterHelper 2.x's touch-based OnItemChildClickListener (not served here): reports a tap on a child view registered with addOnClickListener.
package com.chad.library.adapter.base.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A tap is taken as an up event within touch slop of its down, with no pressed-state feedback, and
 * no touch is ever consumed; the library class works through a gesture detector.
 */
public abstract class OnItemChildClickListener extends RecyclerView.SimpleOnItemTouchListener {
    private float downX, downY;

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getRawX();
            downY = e.getRawY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(e.getRawX() - downX, e.getRawY() - downY) < ViewConfiguration.get(rv.getContext()).getScaledTouchSlop()) {
            View item = rv.findChildViewUnder(e.getX(), e.getY());
            if (item == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) return false;
            RecyclerView.ViewHolder holder = rv.getChildViewHolder(item);
            if (!(holder instanceof BaseViewHolder)) return false;
            BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
            for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                View child = item.findViewById(id);
                int[] at = new int[2];
                if (child == null || !child.isShown()) continue;
                child.getLocationOnScreen(at);
                if (e.getRawX() >= at[0] && e.getRawX() < at[0] + child.getWidth()
                        && e.getRawY() >= at[1] && e.getRawY() < at[1] + child.getHeight()) {
                    onSimpleItemChildClick(adapter, child, holder.getLayoutPosition() - adapter.getHeaderLayoutCount());
                    break;
                }
            }
        }
        return false;
    }
}
