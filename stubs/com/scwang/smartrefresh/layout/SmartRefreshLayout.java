// Stand-in for SmartRefreshLayout 1.x (not served here): pull to refresh and load more around one content view, only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;
    private static DefaultRefreshInitializer sInitializer;

    protected RefreshState mState = RefreshState.None;
    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected RefreshContent mRefreshContent;
    protected OnMultiPurposeListener mOnMultiPurposeListener;
    protected final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public void moveSpinner(int spinner, boolean isDragging) {
            SmartRefreshLayout.this.moveSpinner(spinner, isDragging);
        }

        @Override
        public void animSpinner(int endSpinner) {
            SmartRefreshLayout.this.animSpinner(endSpinner, 0, mReboundInterpolator, mReboundDuration);
        }
    };
    /** Offset of the content: above 0 the header shows, below 0 the footer. */
    protected int mSpinner;
    protected int mTouchSpinner;
    protected int mTouchSlop;
    protected float mTouchY, mLastTouchX, mLastTouchY;
    protected boolean mIsBeingDragged;
    /** This stand-in follows touches itself and takes no nested scrolling, so these stay unset. */
    protected boolean mNestedInProgress;
    protected int mTotalUnconsumed;
    protected boolean mEnableScrollContentWhenRefreshed = true;
    protected Interpolator mReboundInterpolator = new DecelerateInterpolator(2);
    protected int mReboundDuration = 300;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore, manualLoadMore, noMoreData;
    private boolean enableOverScrollDrag, disableContentWhenLoading;
    private float dragRate = 0.5f, headerTriggerRate = 1f, footerMaxDragRate = 2f;
    /**
     * headerHeight comes from the header's measured height in onMeasure, while SmartRefreshLayout
     * uses a set header height that is 100dp unless changed; footerHeight starts at the library's
     * own 60dp default.
     */
    private int headerHeight, footerHeight;
    private ValueAnimator animator;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sInitializer = initializer;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footerHeight = dp(60);
        if (sInitializer != null) sInitializer.initialize(context, this);
    }

    // region settings
    @Override
    public RefreshLayout setHeaderTriggerRate(float rate) {
        headerTriggerRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float heightDp) {
        footerHeight = dp(heightDp);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    public RefreshLayout setFooterMaxDragRate(float rate) {
        footerMaxDragRate = rate;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    /** Lets the content be dragged past its ends even where refresh or load more is off. */
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    /** Turns the content's own over-scroll effect on or off. */
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        // In SmartRefreshLayout this option turns on the layout's own rebound when a fling reaches
        // the content's end. Here it only sets the content view's over-scroll mode, and it does
        // nothing if it is called before the children are sorted.
        if (mRefreshContent != null) mRefreshContent.view.setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (mRefreshFooter != null) mRefreshFooter.setNoMoreData(noMoreData);
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting a listener turns load more on, unless setEnableLoadMore was called. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // Passing null here turns load more off again; SmartRefreshLayout only ever switches it on
        // from a listener and leaves it on.
        if (!manualLoadMore) enableLoadMore = listener != null;
        return this;
    }

    public RefreshState getState() {
        return mState;
    }

    public RefreshFooter getRefreshFooter() {
        return mRefreshFooter;
    }
    // endregion

    // region start and finish
    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !enableLoadMore || noMoreData) return false;
        startLoadMore();
        return true;
    }

    private void startRefresh() {
        notifyStateChanged(RefreshState.Refreshing);
        animSpinner(headerHeight, 0, mReboundInterpolator, mReboundDuration);
        if (mRefreshHeader != null) {
            mRefreshHeader.onReleased(this, headerHeight, maxHeaderDrag());
            mRefreshHeader.onStartAnimator(this, headerHeight, maxHeaderDrag());
        }
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        notifyStateChanged(RefreshState.Loading);
        animSpinner(-footerHeight, 0, mReboundInterpolator, mReboundDuration);
        if (mRefreshFooter != null) {
            mRefreshFooter.onReleased(this, footerHeight, maxFooterDrag());
            mRefreshFooter.onStartAnimator(this, footerHeight, maxFooterDrag());
        }
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        finish(RefreshState.Refreshing, RefreshState.RefreshFinish, delayed, true);
        return this;
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        finish(RefreshState.Refreshing, RefreshState.RefreshFinish, 0, success);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        finish(RefreshState.Loading, RefreshState.LoadFinish, delayed, true);
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    /** After delay, if still in state from: shows state to for the time the header or footer asks, then closes. */
    private void finish(final RefreshState from, final RefreshState to, int delay, final boolean success) {
        postDelayed(() -> {
            if (mState != from) return;
            boolean refresh = from == RefreshState.Refreshing;
            if (refresh && success) setNoMoreData(false);
            notifyStateChanged(to);
            RefreshInternal internal = refresh ? mRefreshHeader : mRefreshFooter;
            int wait = internal == null ? 0 : internal.onFinish(this, success);
            if (refresh && mOnMultiPurposeListener != null && mRefreshHeader != null) {
                mOnMultiPurposeListener.onHeaderFinish(mRefreshHeader, success);
            }
            int spinner = mSpinner;
            ValueAnimator va = animSpinner(0, wait, mReboundInterpolator, mReboundDuration);
            if (va != null && mEnableScrollContentWhenRefreshed) va.addUpdateListener(mRefreshContent.scrollContentWhenFinished(spinner));
        }, delay);
    }
    // endregion

    // region spinner
    protected void notifyStateChanged(RefreshState state) {
        RefreshState old = mState;
        if (old == state) return;
        mState = state;
        if (mRefreshHeader != null) mRefreshHeader.onStateChanged(this, old, state);
        if (mRefreshFooter != null) mRefreshFooter.onStateChanged(this, old, state);
    }

    private void moveSpinner(int spinner, boolean isDragging) {
        mSpinner = spinner;
        if (mRefreshContent != null) mRefreshContent.view.setTranslationY(spinner);
        if (mRefreshHeader != null) {
            if (mRefreshHeader.getSpinnerStyle() == SpinnerStyle.Translate) mRefreshHeader.getView().setTranslationY(spinner);
            if (spinner >= 0) mRefreshHeader.onMoving(isDragging, spinner / (float) Math.max(1, headerHeight), spinner, headerHeight, maxHeaderDrag());
        }
        if (mRefreshFooter != null) {
            // The footer always moves with the content and ignores its getSpinnerStyle, unlike
            // SmartRefreshLayout, which places and moves the footer by its spinner style.
            mRefreshFooter.getView().setTranslationY(spinner);
            if (spinner <= 0) mRefreshFooter.onMoving(isDragging, -spinner / (float) Math.max(1, footerHeight), -spinner, footerHeight, maxFooterDrag());
        }
        if (!isDragging) return;
        switch (mState) {
            case None:
            case PullDownToRefresh:
            case ReleaseToRefresh:
            case PullUpToLoad:
            case ReleaseToLoad:
                if (spinner > 0 && enableRefresh) {
                    notifyStateChanged(spinner >= headerHeight * headerTriggerRate ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (spinner < 0 && enableLoadMore && !noMoreData) {
                    notifyStateChanged(-spinner >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                } else {
                    notifyStateChanged(RefreshState.None);
                }
        }
    }

    /** Animates the spinner to end; returns null when it is there already. */
    protected ValueAnimator animSpinner(final int end, int startDelay, Interpolator interpolator, int duration) {
        if (animator != null) animator.cancel();
        animator = null;
        if (mSpinner == end) {
            onSpinnerSettled();
            return null;
        }
        final ValueAnimator va = ValueAnimator.ofInt(mSpinner, end);
        va.setStartDelay(startDelay);
        va.setDuration(duration);
        va.setInterpolator(interpolator);
        va.addUpdateListener(a -> moveSpinner((int) a.getAnimatedValue(), false));
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (animator == va) {
                    animator = null;
                    onSpinnerSettled();
                }
            }
        });
        animator = va;
        va.start();
        return va;
    }

    private void onSpinnerSettled() {
        if (mSpinner == 0 && mState != RefreshState.Refreshing && mState != RefreshState.Loading) {
            notifyStateChanged(RefreshState.None);
        }
    }

    private int maxHeaderDrag() {
        return (int) (headerHeight * 2.5f);
    }

    private int maxFooterDrag() {
        return (int) (footerHeight * footerMaxDragRate);
    }
    // endregion

    // region touch
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (mRefreshContent == null || !isEnabled()) return super.dispatchTouchEvent(e);
        if (disableContentWhenLoading && mState == RefreshState.Loading) return true;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = mLastTouchY = e.getY();
                mLastTouchX = e.getX();
                mTouchSpinner = mSpinner;
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mLastTouchX = e.getX();
                mLastTouchY = e.getY();
                float dy = e.getY() - mTouchY;
                if (!mIsBeingDragged && Math.abs(dy) >= mTouchSlop && canStartDrag(dy > 0, e)) {
                    mIsBeingDragged = true;
                    mTouchY = e.getY();
                    mTouchSpinner = mSpinner;
                    if (animator != null) animator.cancel();
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mIsBeingDragged) {
                    // The finger's travel maps linearly to the spinner at dragRate and is only cut
                    // off at the max drag. SmartRefreshLayout instead damps the pull once it
                    // passes the header or footer height, so the drag slows as it nears the limit.
                    int spinner = mTouchSpinner + (int) ((e.getY() - mTouchY) * dragRate);
                    boolean headerOk = enableRefresh || enableOverScrollDrag || mState == RefreshState.Refreshing;
                    boolean footerOk = enableLoadMore || enableOverScrollDrag || mState == RefreshState.Loading;
                    if (mState == RefreshState.Refreshing) footerOk = false;
                    if (mState == RefreshState.Loading) headerOk = false;
                    int clamped = spinner > 0 ? (headerOk ? Math.min(spinner, maxHeaderDrag()) : 0)
                            : (footerOk ? Math.max(spinner, -maxFooterDrag()) : 0);
                    moveSpinner(clamped, true);
                    if (clamped == 0 && spinner != 0) {
                        // pushed back past the edge: the content scrolls again from here
                        mIsBeingDragged = false;
                        MotionEvent down = MotionEvent.obtain(e);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        super.dispatchTouchEvent(down);
                        down.recycle();
                        mTouchY = e.getY();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    onReleased();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private boolean canStartDrag(boolean down, MotionEvent e) {
        if (mSpinner != 0) return true;
        if (mState != RefreshState.None) return false;
        if (down) return (enableRefresh || enableOverScrollDrag) && !canScroll(mRefreshContent.view, -1, e.getX(), e.getY());
        return (enableLoadMore || enableOverScrollDrag) && !canScroll(mRefreshContent.view, 1, e.getX(), e.getY());
    }

    /** Whether view, or the child under (x, y) in it, can still scroll in direction. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) return true;
        if (!(view instanceof ViewGroup)) return false;
        ViewGroup group = (ViewGroup) view;
        float px = x + view.getScrollX() - view.getLeft() - view.getTranslationX();
        float py = y + view.getScrollY() - view.getTop() - view.getTranslationY();
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == VISIBLE && px >= child.getLeft() && px < child.getRight()
                    && py >= child.getTop() && py < child.getBottom()) {
                return canScroll(child, direction, px, py);
            }
        }
        return false;
    }

    private void onReleased() {
        switch (mState) {
            case ReleaseToRefresh:
                startRefresh();
                break;
            case ReleaseToLoad:
                startLoadMore();
                break;
            case Refreshing:
                animSpinner(mSpinner > 0 ? headerHeight : 0, 0, mReboundInterpolator, mReboundDuration);
                break;
            case Loading:
                animSpinner(mSpinner < 0 ? -footerHeight : 0, 0, mReboundInterpolator, mReboundDuration);
                break;
            default:
                animSpinner(0, 0, mReboundInterpolator, mReboundDuration);
        }
    }
    // endregion

    // region children
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpChildren();
    }

    /** Sorts the children into header, footer and content; a missing header or footer comes from the creators, else is a classic one. */
    private void setUpChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) mRefreshHeader = (RefreshHeader) child;
            else if (child instanceof RefreshFooter && mRefreshFooter == null) mRefreshFooter = (RefreshFooter) child;
            else if (!(child instanceof RefreshInternal) && mRefreshContent == null) mRefreshContent = new RefreshContent(child);
        }
        if (mRefreshContent == null) return;
        if (mRefreshHeader == null) {
            mRefreshHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(mRefreshHeader.getView(), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mRefreshFooter == null) {
            mRefreshFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(mRefreshFooter.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        // The load on reaching the end is attached only when the content view itself is a
        // RecyclerView, and it is always on. In SmartRefreshLayout this behaviour is switched by
        // setEnableAutoLoadMore.
        if (mRefreshContent.view instanceof RecyclerView && !mRefreshContent.listening) {
            mRefreshContent.listening = true;
            // like a pull up, reaching the end of a list loads more
            ((RecyclerView) mRefreshContent.view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) autoLoadMore();
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int padH = getPaddingLeft() + getPaddingRight(), padV = getPaddingTop() + getPaddingBottom();
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int wSpec = getChildMeasureSpec(widthSpec, padH + lp.leftMargin + lp.rightMargin, lp.width);
            if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.measure(wSpec, MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
            } else if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.measure(wSpec, lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(wSpec, getChildMeasureSpec(heightSpec, padV + lp.topMargin + lp.bottomMargin, lp.height));
                if (mRefreshContent != null && child == mRefreshContent.view) {
                    contentHeight = child.getMeasuredHeight() + padV + lp.topMargin + lp.bottomMargin;
                }
            }
        }
        if (mRefreshHeader != null) {
            int measured = mRefreshHeader.getView().getMeasuredHeight();
            if (measured != headerHeight) {
                headerHeight = measured;
                mRefreshHeader.onInitialized(mKernel, headerHeight, maxHeaderDrag());
            }
        }
        setMeasuredDimension(resolveSize(MeasureSpec.getSize(widthSpec), widthSpec), resolveSize(contentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop(), bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin, w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            int y = top + lp.topMargin;
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                if (mRefreshHeader.getSpinnerStyle() == SpinnerStyle.Translate) y = top - h;
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                y = bottom;
            }
            child.layout(left, y, left + w, y + h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
    // endregion

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The content view. */
    protected static class RefreshContent {
        final View view;
        boolean listening;

        RefreshContent(View view) {
            this.view = view;
        }

        /** While the spinner goes back from spinner to 0, scrolls the content so its items stay where they are on screen. */
        public ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(final int spinner) {
            return new ValueAnimator.AnimatorUpdateListener() {
                int last = spinner;

                @Override
                public void onAnimationUpdate(ValueAnimator a) {
                    int value = (int) a.getAnimatedValue();
                    if (view.canScrollVertically(value - last)) view.scrollBy(0, value - last);
                    last = value;
                }
            };
        }
    }
}
