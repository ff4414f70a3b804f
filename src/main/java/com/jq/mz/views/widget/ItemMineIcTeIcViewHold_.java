/*
 * Fills the parent's @ViewById fields. init_ registers this view as a listener on its own
 * OnViewChangedNotifier. onFinishInflate inflates the layout once and notifies that notifier, and
 * onViewChanged then looks up ivIcon and txtText. build calls onFinishInflate itself, because a
 * view made in code is not inflated from XML, so the fields are set before it is returned.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemMineIcTeIcViewHold_ extends ItemMineIcTeIcViewHold implements HasViews, OnViewChangedListener {

    /**
     * Guards against a second inflation if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemMineIcTeIcViewHold_(Context context) {
        super(context);
        init_();
    }

    public static ItemMineIcTeIcViewHold build(Context context) {
        ItemMineIcTeIcViewHold_ instance = new ItemMineIcTeIcViewHold_(context);
        // Triggers the inflation and field lookup, which otherwise only run when the view comes
        // from XML.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as parent, so the layout's children are added under it.
            inflate(getContext(), R.layout.view_item_mine_icteic, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only for the registration, then restores the previous one,
        // so the listener is registered on this instance's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.ivIcon = ((ImageView) hasViews.internalFindViewById(R.id.ivIcon));
        this.txtText = ((TextView) hasViews.internalFindViewById(R.id.txtText));
    }
}
