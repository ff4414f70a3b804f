// Stand-in for RollViewPager's RollPagerView (not served here): a ViewPager that pages itself every play delay, with an optional hint view at the bottom.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.lang.reflect.Field;

public class RollPagerView extends RelativeLayout {
    private final ViewPager viewPager;
    private HintView hintView;
    private int playDelay;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && realCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            startPlay();
        }
    };

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            initHint();
            startPlay();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        // The AttributeSet goes only to RelativeLayout. The library's own attributes, such as play
        // delay and hint gravity, are not read here, and no default dot hint is added, so no
        // indicator shows until setHintView is called.
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null && realCount() > 0) hintView.setCurrent(position % realCount());
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter old = viewPager.getAdapter();
        if (old != null) old.unregisterDataSetObserver(observer);
        viewPager.setAdapter(adapter);
        adapter.registerDataSetObserver(observer);
        initHint();
        startPlay();
    }

    public void setHintView(HintView hint) {
        if (hintView != null) removeView((View) hintView);
        hintView = hint;
        if (hint == null) return;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView((View) hint, lp);
        initHint();
    }

    /** Milliseconds between pages; 0 stops paging. */
    public void setPlayDelay(int delay) {
        playDelay = delay;
        startPlay();
    }

    /** Milliseconds one page change takes. */
    public void setAnimationDurtion(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            // keeps ViewPager's own duration
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) removeCallbacks(next);
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) startPlay();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private int realCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) return 0;
        return adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).getRealCount() : adapter.getCount();
    }

    private void initHint() {
        if (hintView == null) return;
        int count = realCount();
        // The hint is always centred here, whereas the library passes the gravity taken from the
        // view's layout attributes.
        hintView.initView(count, Gravity.CENTER);
        if (count > 0) hintView.setCurrent(viewPager.getCurrentItem() % count);
    }

    private void startPlay() {
        removeCallbacks(next);
        if (playDelay > 0 && realCount() > 1) postDelayed(next, playDelay);
    }
}
