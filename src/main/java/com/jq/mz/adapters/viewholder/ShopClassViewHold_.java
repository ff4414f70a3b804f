/*
 * Subclass of ShopClassViewHold that inflates item_textview_shopclass into itself and assigns
 * homeTitle. The constructors register this object as a listener on its own OnViewChangedNotifier.
 * The first onFinishInflate inflates the layout and then notifies that notifier, which calls back
 * onViewChanged to look up the child view. The static build methods construct and inflate in one
 * step, so the views they return are ready for bind.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopClassViewHold_
        extends ShopClassViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so that later calls do not inflate the layout again and add
     * duplicate children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();


    public ShopClassViewHold_(Context context) {
        super(context);
        init_();
    }

    public ShopClassViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShopClassViewHold build(Context context) {
        ShopClassViewHold_ instance = new ShopClassViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_textview_shopclass, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Swaps the shared current notifier for this instance's own notifier, so the registration
     * lands on onViewChangedNotifier_. It then restores the previous notifier, so other views
     * being set up at the same time keep their own.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lets the notifier look up children of this view. The cast is unchecked, so asking for the
     * wrong view type fails with a ClassCastException at the caller's assignment, not here.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ShopClassViewHold build(Context context, AttributeSet attrs) {
        ShopClassViewHold_ instance = new ShopClassViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        homeTitle = hasViews.internalFindViewById(R.id.homeTitle);
    }

}
