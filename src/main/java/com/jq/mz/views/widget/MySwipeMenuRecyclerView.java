/*
 * Extends the swipe-menu RecyclerView so callers can rewrite the text and background of one button
 * in a row's right-side swipe menu. getSwipedLayoutByPosition turns a data position into an
 * adapter position and finds the bound row. It then uses getSwipeMenuViewChild to locate the
 * SwipeMenuLayout inside that row by breadth-first search. Touch events pass straight through to
 * the parent class.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuView;

import java.util.ArrayList;
import java.util.List;

public class MySwipeMenuRecyclerView extends SwipeMenuRecyclerView {

    public MySwipeMenuRecyclerView(Context context) {
        super(context);
        scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MySwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    int scaledTouchSlop = 0;

    int startX = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getAction();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 为点击，长按事件下的左滑菜单设置提供 position
     *
     * @param position      左滑菜单需要改变的Item位置
     * @param direction     左滑菜单的方向
     * @param newText       左滑菜单需要设置的字符串
     * @param newBackground 新的背景 drawable 资源
     * @param viewPosition  需要改变的左滑菜单view位置
     */
    public void getSwipedLayoutByPosition(int position, int direction, String newText, int newBackground, int viewPosition) {
        // Header rows take the first adapter positions, so the data position is offset by
        // getHeaderItemCount(). With one header, position 3 becomes 4.
        int originPosition = position + getHeaderItemCount();
        // The result is null when no ViewHolder is bound at that position, such as a row scrolled
        // off screen; nothing changes then.
        RecyclerView.ViewHolder viewHolder = findViewHolderForAdapterPosition(originPosition);
        if (viewHolder != null) {
            View itemView = viewHolder.itemView;
            View view = getSwipeMenuViewChild(itemView);
            if (view instanceof SwipeMenuLayout) {
                // Only direction -1 is handled, editing the menu under R.id.swipe_right. Any other
                // value leaves the row unchanged.
                if (direction == -1) {
                    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) view;
                    SwipeMenuView rightRecyclerView = (SwipeMenuView) swipeMenuLayout.findViewById(R.id.swipe_right);
                    // viewPosition is a child index within the menu; an index past the last child
                    // is ignored instead of throwing.
                    if (rightRecyclerView.getChildCount() > viewPosition) {
                        View swipeMenuButton = rightRecyclerView.getChildAt(viewPosition);
                        // A menu button is edited only when it is a LinearLayout whose tag holds
                        // its SwipeMenuBridge; other children are skipped.
                        if (swipeMenuButton instanceof LinearLayout && swipeMenuButton.getTag() != null) {
                            SwipeMenuBridge swipeMenu = (SwipeMenuBridge) swipeMenuButton.getTag();
                            if (swipeMenu != null) {
                                swipeMenu.setText(newText);
                                // newBackground is a drawable resource id, resolved against this
                                // view's context.
                                ViewCompat.setBackground(swipeMenuButton, ContextCompat.getDrawable(getContext(), newBackground));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This is a queue-based breadth-first walk: remove(0) takes the oldest entry, so the
     * shallowest SwipeMenuLayout in the row is returned. If none is found, the row view itself
     * comes back, and the caller's instanceof check then rejects it.
     */
    private View getSwipeMenuViewChild(View itemView) {
        if (itemView instanceof SwipeMenuLayout) {
            return itemView;
        }
        List<View> list = new ArrayList<>();
        list.add(itemView);
        while (!list.isEmpty()) {
            View view = list.remove(0);
            if (view instanceof ViewGroup) {
                if (view instanceof SwipeMenuLayout) {
                    return view;
                }
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    list.add(viewGroup.getChildAt(i));
                }
            }
        }
        return itemView;
    }


}
