/*
 * Subclass of ViewHoldBundle that fills its layout into itself and wires the pager field. Each
 * constructor registers the instance with its own change notifier. build creates the view and
 * calls onFinishInflate, which inflates the layout on the first call only and notifies the
 * listeners. That runs onViewChanged, which looks up the pager through internalFindViewById.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.views.widget.MyRollPagerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ViewHoldBundle_ extends ViewHoldBundle
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when onFinishInflate runs both from build and
     * from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ViewHoldBundle_(Context context) {
        super(context);
        init_();
    }

    public ViewHoldBundle_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ViewHoldBundle build(Context context) {
        ViewHoldBundle_ instance = new ViewHoldBundle_(context);
        // A view created in code is not inflated from XML, so onFinishInflate is called here to
        // load the layout and fill the field.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root adds the layout's views as children of this view.
            inflate(getContext(), R.layout.adapter_viewhold_home_bundle, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier just long enough to register on it, then restores the
        // previous one so other views' registrations are not disturbed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup used by onViewChanged against this view's own children.
        return findViewById(id);
    }

    public static ViewHoldBundle build(Context context, AttributeSet attrs) {
        ViewHoldBundle_ instance = new ViewHoldBundle_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once the layout is inflated; until then mRollPagerView is null.
        mRollPagerView = (MyRollPagerView) hasViews.internalFindViewById(R.id.roll_view_pager);
    }

}
