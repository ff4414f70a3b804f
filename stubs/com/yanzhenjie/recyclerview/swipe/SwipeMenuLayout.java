// Stand-in for yanzhenjie SwipeRecyclerView 1.x (not served for androidx): an item view that slides sideways by touch to show its left or right menu.
package com.yanzhenjie.recyclerview.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeMenuLayout extends FrameLayout {
    private final int touchSlop;
    private View content;
    private View leftMenu;
    private View rightMenu;
    private float downX, downY;
    private int downScroll;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    void setViews(View content, View leftMenu, View rightMenu) {
        this.content = content;
        this.leftMenu = leftMenu;
        this.rightMenu = rightMenu;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, content.getLayoutParams() == null
                ? LayoutParams.WRAP_CONTENT : content.getLayoutParams().height));
        if (leftMenu != null) addView(leftMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (rightMenu != null) {
            // Only the right menu gets its library id; the content and left menu get none, whereas
            // the library's item layout gives all three views their swipe_left, swipe_content and
            // swipe_right ids.
            int id = getResources().getIdentifier("swipe_right", "id", getContext().getPackageName());
            if (id != 0) rightMenu.setId(id);
            addView(rightMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        content.layout(0, 0, w, h);
        if (leftMenu != null) leftMenu.layout(-leftMenu.getMeasuredWidth(), 0, 0, h);
        if (rightMenu != null) rightMenu.layout(w, 0, w + rightMenu.getMeasuredWidth(), h);
    }

    private int width(View menu) {
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = getScrollX();
                dragging = false;
                if (animator != null) animator.cancel();
                float x = ev.getX() + getScrollX();
                // while open, a touch on the content closes the menu
                return getScrollX() != 0 && x >= 0 && x <= getWidth();
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
        }
        return false;
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    int to = downScroll - (int) (ev.getX() - downX);
                    scrollTo(Math.max(-width(leftMenu), Math.min(width(rightMenu), to)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int scroll = getScrollX();
                // Only the drag distance decides here: a drag past half the menu's width opens it,
                // and anything shorter closes it; the library's layout also opens or closes on a
                // fast fling.
                if (dragging && scroll > width(rightMenu) / 2) smoothScroll(width(rightMenu));
                else if (dragging && scroll < -width(leftMenu) / 2) smoothScroll(-width(leftMenu));
                else smoothScroll(0);
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    void smoothOpenRightMenu() {
        if (rightMenu == null) return;
        if (rightMenu.getMeasuredWidth() == 0) measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        smoothScroll(width(rightMenu));
    }

    void smoothCloseMenu() {
        smoothScroll(0);
    }

    void closeNow() {
        if (animator != null) animator.cancel();
        scrollTo(0, 0);
    }

    private void smoothScroll(int to) {
        if (animator != null) animator.cancel();
        if (to != 0 && getParent() instanceof SwipeMenuRecyclerView) ((SwipeMenuRecyclerView) getParent()).onMenuOpened(this);
        animator = ValueAnimator.ofInt(getScrollX(), to).setDuration(200);
        animator.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
        animator.start();
    }
}
