// Stands in for the load-more variant of ultra-ptr's PtrFrameLayout: pull the header down to refresh, the footer up to load more.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PtrFrameLayout extends ViewGroup {

    public enum Mode {REFRESH, LOAD_MORE, BOTH}

    private static final byte STATUS_INIT = 1;
    private static final byte STATUS_PREPARE = 2;
    private static final byte STATUS_LOADING = 3;
    private static final byte STATUS_COMPLETE = 4;

    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    private final PtrIndicator mIndicator = new PtrIndicator();
    private final Scroller mScroller;
    private final int mTouchSlop;
    private View mHeaderView;
    private View mFooterView;
    private View mContent;
    private PtrDefaultHandler mPtrHandler;
    private Mode mMode = Mode.BOTH;
    private byte mStatus = STATUS_INIT;
    private float mResistance = 1.7f;
    private float mRatioToRefresh = 1.2f;
    private int mDurationToClose = 200;
    private int mDurationToCloseHeader = 1000;
    private boolean mPullToRefresh;
    private boolean mKeepHeaderWhenRefresh = true;
    private boolean mDisableWhenHorizontalMove;
    private boolean mPreventForHorizontal;
    private boolean mUnderTouch;
    /** This gesture moves the frame; the children have been sent a cancel. */
    private boolean mPulling;
    private float mDownX, mDownY, mLastY;
    /** Pulled distance with its fraction; the indicator reports it in whole px. */
    private float mPos;

    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                movePos(mScroller.getCurrY());
                if (!mScroller.isFinished()) {
                    postOnAnimation(this);
                }
            }
        }
    };

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        // The attributes go only to ViewGroup here; the library also reads its ptr_ XML
        // attributes, such as header and content ids, resistance and durations.
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Content is the first child that is not a set header or footer; the library, given two
        // children and no ids, takes the first as header when it is a PtrUIHandler and the second
        // as content.
        for (int i = 0; i < getChildCount() && mContent == null; i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mScrollStep);
        mScroller.forceFinished(true);
    }

    public void setHeaderView(View header) {
        if (mHeaderView != null && mHeaderView != header) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        addView(header);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setFooterView(View footer) {
        if (mFooterView != null && mFooterView != footer) {
            removeView(mFooterView);
        }
        mFooterView = footer;
        addView(footer);
    }

    public int getFooterHeight() {
        return mFooterView == null ? 0 : mFooterView.getMeasuredHeight();
    }

    public View getContentView() {
        return mContent;
    }

    public void setPtrHandler(PtrDefaultHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (!mUIHandlers.contains(handler)) {
            mUIHandlers.add(handler);
        }
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /** Content moves 1/resistance of the finger's distance. */
    public void setResistance(float resistance) {
        mResistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        mRatioToRefresh = ratio;
    }

    /** Duration of closing when released without refreshing. */
    public void setDurationToClose(int duration) {
        mDurationToClose = duration;
    }

    /** Duration of closing after refreshComplete(). */
    public void setDurationToCloseHeader(int duration) {
        mDurationToCloseHeader = duration;
    }

    /** True: refresh starts as soon as the pull passes the threshold; false: on release. */
    public void setPullToRefresh(boolean pullToRefresh) {
        mPullToRefresh = pullToRefresh;
    }

    public boolean isPullToRefresh() {
        return mPullToRefresh;
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
        mKeepHeaderWhenRefresh = keep;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    /** Ends a refresh or load-more and closes the header/footer. */
    public void refreshComplete() {
        // Completes at once here; the library waits until loading has lasted its minimum time, 500
        // ms by default, before completing.
        if (mStatus != STATUS_LOADING) {
            return;
        }
        mStatus = STATUS_COMPLETE;
        for (PtrUIHandler h : new ArrayList<>(mUIHandlers)) {
            h.onUIRefreshComplete(this);
        }
        if (!mUnderTouch) {
            scrollToPos(0, mDurationToCloseHeader);
        }
    }

    /** Plain dispatch to the children, bypassing the pull handling. */
    public boolean dispatchTouchEventSupper(MotionEvent e) {
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!isEnabled() || mContent == null || mPtrHandler == null) {
            return dispatchTouchEventSupper(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = mLastY = e.getY();
                mPreventForHorizontal = false;
                mPulling = false;
                mUnderTouch = true;
                dispatchTouchEventSupper(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                float offset = (e.getY() - mLastY) / mResistance;
                mLastY = e.getY();
                float dx = Math.abs(e.getX() - mDownX);
                if (mDisableWhenHorizontalMove && !mPulling && dx > mTouchSlop && dx > Math.abs(e.getY() - mDownY)) {
                    mPreventForHorizontal = true;
                }
                // While a scroll runs, or while loading or complete, moves go to the children
                // here; the library aborts a running scroll on touch down and lets the header be
                // dragged while refreshing.
                if (mPreventForHorizontal || !mScroller.isFinished()
                        || mStatus == STATUS_LOADING || mStatus == STATUS_COMPLETE) {
                    return dispatchTouchEventSupper(e);
                }
                if (mPos == 0 && !startPull(offset)) {
                    if (mPulling) {
                        // Back at rest within the gesture: hand it to the children again.
                        mPulling = false;
                        sendCopy(e, MotionEvent.ACTION_DOWN);
                    }
                    return dispatchTouchEventSupper(e);
                }
                if (!mPulling) {
                    mPulling = true;
                    sendCopy(e, MotionEvent.ACTION_CANCEL);
                }
                movePos(mPos + (mIndicator.isHeader() ? offset : -offset));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mUnderTouch = false;
                if (mPulling) {
                    mPulling = false;
                    onRelease();
                    return true;
                }
                if (mIndicator.getCurrentPosY() > 0 && mStatus != STATUS_LOADING && mScroller.isFinished()) {
                    scrollToPos(0, mStatus == STATUS_COMPLETE ? mDurationToCloseHeader : mDurationToClose);
                }
                return dispatchTouchEventSupper(e);
            default:
                return dispatchTouchEventSupper(e);
        }
    }

    /** Decides, at rest, whether a move of offset starts pulling the header or the footer. */
    private boolean startPull(float offset) {
        if (offset > 0 && mHeaderView != null && mMode != Mode.LOAD_MORE
                && mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView)) {
            mIndicator.setIsHeader(true);
        } else if (offset < 0 && mFooterView != null && mMode != Mode.REFRESH
                && mPtrHandler instanceof PtrDefaultHandler2
                && ((PtrDefaultHandler2) mPtrHandler).checkCanDoLoadMore(this, mContent, mFooterView)) {
            mIndicator.setIsHeader(false);
        } else {
            return false;
        }
        mIndicator.setOffsetToRefresh((int) (pullViewHeight() * mRatioToRefresh));
        return true;
    }

    private int pullViewHeight() {
        View v = mIndicator.isHeader() ? mHeaderView : mFooterView;
        return v == null ? 0 : v.getMeasuredHeight();
    }

    private void sendCopy(MotionEvent e, int action) {
        MotionEvent copy = MotionEvent.obtain(e);
        copy.setAction(action);
        dispatchTouchEventSupper(copy);
        copy.recycle();
    }

    private void onRelease() {
        if (mStatus == STATUS_PREPARE && mIndicator.isOverOffsetToRefresh()) {
            performRefresh();
        }
        if (mStatus == STATUS_LOADING) {
            int pos = mIndicator.getCurrentPosY();
            scrollToPos(mKeepHeaderWhenRefresh ? Math.min(pos, pullViewHeight()) : 0, mDurationToClose);
        } else {
            scrollToPos(0, mStatus == STATUS_COMPLETE ? mDurationToCloseHeader : mDurationToClose);
        }
    }

    private void performRefresh() {
        mStatus = STATUS_LOADING;
        for (PtrUIHandler h : new ArrayList<>(mUIHandlers)) {
            h.onUIRefreshBegin(this);
        }
        if (mIndicator.isHeader()) {
            mPtrHandler.onRefreshBegin(this);
        } else if (mPtrHandler instanceof PtrDefaultHandler2) {
            ((PtrDefaultHandler2) mPtrHandler).onLoadMoreBegin(this);
        }
    }

    private void scrollToPos(int to, int duration) {
        removeCallbacks(mScrollStep);
        int from = mIndicator.getCurrentPosY();
        if (duration <= 0 || from == to) {
            mScroller.forceFinished(true);
            movePos(to);
            return;
        }
        mScroller.startScroll(0, from, 0, to - from, duration);
        postOnAnimation(mScrollStep);
    }

    private void movePos(float to) {
        int old = mIndicator.getCurrentPosY();
        mPos = Math.max(0, to);
        mIndicator.setCurrentPos(mPos);
        int now = mIndicator.getCurrentPosY();
        if (old == 0 && now > 0 && mStatus == STATUS_INIT) {
            mStatus = STATUS_PREPARE;
            for (PtrUIHandler h : new ArrayList<>(mUIHandlers)) {
                h.onUIRefreshPrepare(this);
            }
        }
        int delta = mIndicator.isHeader() ? now - old : old - now;
        if (delta != 0) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetTopAndBottom(delta);
            }
            invalidate();
        }
        if (mPullToRefresh && mUnderTouch && mStatus == STATUS_PREPARE && mIndicator.isOverOffsetToRefresh()) {
            performRefresh();
        }
        for (PtrUIHandler h : new ArrayList<>(mUIHandlers)) {
            h.onUIPositionChange(this, mUnderTouch, mStatus, mIndicator);
        }
        if (now == 0 && (mStatus == STATUS_PREPARE || mStatus == STATUS_COMPLETE)) {
            mStatus = STATUS_INIT;
            for (PtrUIHandler h : new ArrayList<>(mUIHandlers)) {
                h.onUIReset(this);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (child == mContent) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pos = mIndicator.getCurrentPosY();
        int offset = mIndicator.isHeader() ? pos : -pos;
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top;
            if (child == mHeaderView) {
                top = getPaddingTop() + lp.topMargin - child.getMeasuredHeight() + offset;
            } else if (child == mFooterView) {
                top = bottom + lp.topMargin + offset;
            } else {
                top = getPaddingTop() + lp.topMargin + offset;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
