/*
 * Subclass of AllowwanceViewhold that inflates view_allowance_item into itself and assigns the two
 * text fields by id. Each of the three constructors registers the view on a notifier owned by this
 * instance. onFinishInflate inflates once and triggers onViewChanged for the lookups. The three
 * build methods match the constructors and call onFinishInflate themselves, so bind can be used on
 * what they return.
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

public final class AllowwanceViewhold_ extends AllowwanceViewhold
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps a second onFinishInflate call from adding the layout's children again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AllowwanceViewhold_(Context context) {
        super(context);
        init_();
    }

    public AllowwanceViewhold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AllowwanceViewhold_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static AllowwanceViewhold build(Context context) {
        AllowwanceViewhold_ instance = new AllowwanceViewhold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_allowance_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view on its own notifier and then restores whichever notifier was current
        // before, leaving the static state as it was found.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The result is cast to whatever type the caller assigns it to, with no check here.
        return (T) findViewById(id);
    }

    public static AllowwanceViewhold build(Context context, AttributeSet attrs) {
        AllowwanceViewhold_ instance = new AllowwanceViewhold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AllowwanceViewhold build(Context context, AttributeSet attrs, int defStyle) {
        AllowwanceViewhold_ instance = new AllowwanceViewhold_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called through the notifier right after inflation; bind relies on both fields being set
        // by then.
        tvAllowDes = (TextView) hasViews.internalFindViewById(R.id.tv_allow_describe);
        tvAllowMoneyDes = (TextView) hasViews.internalFindViewById(R.id.tv_allow_money_des);
    }

}
