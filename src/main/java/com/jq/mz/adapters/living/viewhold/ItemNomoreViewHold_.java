/*
 * Builds the concrete end-of-list footer. Each constructor registers this view with its own
 * notifier. The first onFinishInflate inflates the footer layout into this LinearLayout and fires
 * the notifier, and onViewChanged stores the container found by id. The build methods run both
 * steps, so the footer they return is already inflated.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemNomoreViewHold_ extends ItemNomoreViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a later onFinishInflate call from adding the footer layout a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemNomoreViewHold_(Context context) {
        super(context);
        init_();
    }

    public ItemNomoreViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ItemNomoreViewHold build(Context context) {
        ItemNomoreViewHold_ instance = new ItemNomoreViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_no_more, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @SuppressWarnings("unchecked")
    private void init_() {
        // Makes this view's notifier current only while it registers, then restores the earlier
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "uncheck"
    })
    public<T extends View >T internalFindViewById(int id) {
        return ((T)(this.findViewById(id)));
    }

    public static ItemNomoreViewHold build(Context context, AttributeSet attrs) {
        ItemNomoreViewHold_ instance = new ItemNomoreViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Stays null if the footer layout has no view with that id.
        rlNoMore = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_no_more));
    }

}
