/*
 * Extends SmartRefreshLayout with a public way to force a state change, plus a finishRefresh
 * variant that also switches refreshing on or off. The finishing work runs in a posted Runnable,
 * so it acts on the state at that moment on the UI thread, not the state at the time of the call.
 */
package com.jq.mz.views.smartRefreshLayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public  class MySmartRefreshLayout extends SmartRefreshLayout {
    public MySmartRefreshLayout(Context context) {
        super(context);
    }
    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Exposes the protected notifyStateChanged, so outside code can move the layout to any
     * RefreshState directly.
     */
    public void  setUpateState(RefreshState state)
    {
        notifyStateChanged(state);
    }

    /**
     * The boolean is taken as whether refresh stays enabled afterwards, and the refresh always
     * counts as successful.
     */
    @Override
    public SmartRefreshLayout finishRefresh(boolean  isCanRefresh)
    {
        return finishRefresh(-1, true,isCanRefresh);
    }

    public SmartRefreshLayout finishRefresh(int delay, final boolean  success, final boolean isCanRefresh)
    {
        if (mState == RefreshState.Refreshing && success) { setNoMoreData(false);}
        Runnable finishRunnable = new Runnable() {
            public void run()
            {
                // The state is re-checked because it may have left Refreshing after posting; in
                // that case only setEnableRefresh runs.
                if (mState == RefreshState.Refreshing && mRefreshHeader != null && mRefreshContent != null)
                {
                    notifyStateChanged(RefreshState.RefreshFinish);
                    if (mOnMultiPurposeListener != null && mRefreshHeader instanceof RefreshHeader)
                    {
                        mOnMultiPurposeListener.onHeaderFinish(mRefreshHeader, success);
                    }
                    // A drag or nested scroll still in progress gets a synthetic DOWN then MOVE,
                    // so tracking restarts from the current offset; with mSpinner 120 and slop 8,
                    // the events land at mLastTouchY+104 and mLastTouchY+120.
                    if (mIsBeingDragged || mNestedInProgress)
                    {
                        if (mIsBeingDragged)
                        {
                            mTouchY = mLastTouchY;
                            mTouchSpinner = 0;
                            mIsBeingDragged = false;
                        }
                        long time = System.currentTimeMillis();
                        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, mLastTouchX, mLastTouchY + mSpinner - mTouchSlop * 2, 0));
                        dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, mLastTouchX, mLastTouchY + mSpinner, 0));
                        if (mNestedInProgress) { mTotalUnconsumed = 0;}
                    }
                    // A pulled-down header animates back to zero, optionally scrolling the content
                    // with it; a pushed-up one just animates back; at zero the kernel is moved
                    // directly and the status is reset.
                    if (mSpinner > 0)
                    {
                        ValueAnimator.AnimatorUpdateListener listener = null;
                        ValueAnimator va = animSpinner(0, 100, mReboundInterpolator, mReboundDuration);
                        if (mEnableScrollContentWhenRefreshed) { listener = mRefreshContent.scrollContentWhenFinished(mSpinner);}
                        if (va != null && listener != null)
                        {
                            va.addUpdateListener(listener);
                        }
                    }
                    else if (mSpinner < 0)
                    {
                        animSpinner(0, 100, mReboundInterpolator, mReboundDuration);
                    }
                    else
                    {
                        mKernel.moveSpinner(0, false);
                        resetStatus();
                    }
                }
                // This runs whatever the state was, so the enable flag is applied even if no
                // refresh was in progress.
                setEnableRefresh(isCanRefresh);
            }
        };
        post(finishRunnable);
        return this;
    }

    protected void resetStatus()
    {
        // Returns to None only when the spinner is already at rest; otherwise it animates the
        // spinner to zero and leaves the state unchanged.
        if (mState != RefreshState.None && mSpinner == 0)
        {
            notifyStateChanged(RefreshState.None);
        }
        if (mSpinner != 0)
        {
            mKernel.animSpinner(0);
        }
    }


}
