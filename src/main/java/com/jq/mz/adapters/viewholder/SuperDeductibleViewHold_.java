/*
 * Inflates R.layout.adapter_superdeductible into a SuperDeductibleViewHold, binds its two views,
 * wires the header click and then runs the afterView setup. The notifier registered at
 * construction fires once, from onFinishInflate, which either build factory calls right away.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.views.BetterRecyclerView;
import com.jq.mz.views.widget.ItemIconTextIcon;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SuperDeductibleViewHold_ extends SuperDeductibleViewHold implements HasViews, OnViewChangedListener {

    /**
     * Ensures inflation, binding and afterView run once per instance. Without it, a second
     * onFinishInflate would create a new adapter and drop the items already loaded.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SuperDeductibleViewHold_(Context context) {
        super(context);
        init_();
    }

    public static SuperDeductibleViewHold build(Context context) {
        SuperDeductibleViewHold_ instance = new SuperDeductibleViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_superdeductible, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched view type surfaces as ClassCastException in onViewChanged.
        return (T) findViewById(id);
    }

    public SuperDeductibleViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SuperDeductibleViewHold build(Context context, AttributeSet attrs) {
        SuperDeductibleViewHold_ instance = new SuperDeductibleViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        itemIconTextIcon = (ItemIconTextIcon) hasViews.internalFindViewById(R.id.itemIconTextIcon1);
        rvIntegra = (BetterRecyclerView) hasViews.internalFindViewById(R.id.rvIntegra);
        // Header clicks go to intentIntegralMail, which forwards them to the stored listener only
        // once one has been bound.
        if (itemIconTextIcon != null) {
            itemIconTextIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    intentIntegralMail();
                }
            });
        }
        // afterView must follow both lookups because it configures the header and the list.
        afterView();
    }

}
