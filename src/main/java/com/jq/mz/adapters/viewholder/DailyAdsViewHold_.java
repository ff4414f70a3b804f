/*
 * Inflates adapter_daily_ads into a DailyAdsViewHold and assigns its one pager field. The
 * constructor registers the view on its own notifier, onFinishInflate inflates once and notifies,
 * and onViewChanged finds the pager by id. Both build methods call onFinishInflate directly, so
 * bind can be called right after build.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.views.widget.MyRollPagerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DailyAdsViewHold_
        extends DailyAdsViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated again if onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DailyAdsViewHold_(Context context) {
        super(context);
        init_();
    }

    public DailyAdsViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static DailyAdsViewHold build(Context context) {
        DailyAdsViewHold_ instance = new DailyAdsViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_daily_ads, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registration happens while this view's notifier is installed, and then the previous notifier
     * is restored.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
            "unchecked",
            "unused"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. The caller's cast to MyRollPagerView must match the layout.
        return ((T) findViewById(id));
    }

    public static DailyAdsViewHold build(Context context, AttributeSet attrs) {
        DailyAdsViewHold_ instance = new DailyAdsViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // This must run before any bind, because bind uses mRollViewPager without a null check.
        mRollViewPager = (MyRollPagerView) hasViews.internalFindViewById(R.id.mRollPagerView);
    }

}
