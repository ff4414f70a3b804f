/*
 * Inflates the layout for NoticeEmptyViewHold and injects its views, in the AndroidAnnotations
 * generated-class style. Each constructor registers the instance as a listener on its own
 * notifier. onFinishInflate inflates once and fires that notifier, which calls onViewChanged to
 * set the fields and then afterView. The build methods call onFinishInflate themselves, because a
 * view created in code does not receive that callback from layout inflation.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NoticeEmptyViewHold_ extends NoticeEmptyViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice if onFinishInflate runs both from build and from
     * the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NoticeEmptyViewHold_(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public NoticeEmptyViewHold_(Context context) {
        super(context);
        init_();
    }

    public static NoticeEmptyViewHold build(Context context) {
        NoticeEmptyViewHold_ instance = new NoticeEmptyViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.find_notice_empty_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier only for the registration call, then restores the
        // previous one so other views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; callers must ask for the view's real type.
        return (T) findViewById(id);
    }

    public static NoticeEmptyViewHold build(Context context, AttributeSet attrs) {
        NoticeEmptyViewHold_ instance = new NoticeEmptyViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are set before afterView runs, so afterView may use them.
        rlRoot = ((RelativeLayout) hasViews.internalFindViewById(R.id.mRoot));
        tvGo = ((TextView) hasViews.internalFindViewById(R.id.tv_goto));
        afterView();
    }

}
