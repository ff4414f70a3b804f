/*
 * Generated AndroidAnnotations subclass that inflates the menu item layout and wires its views
 * into the parent's fields. Each constructor registers the instance as a view-change listener on
 * its own notifier. onFinishInflate then inflates the layout once and fires that notifier, which
 * calls onViewChanged to look up the three views by id. Instances made in code must come from
 * build, which calls onFinishInflate itself because the framework only calls it after XML
 * inflation.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingMallMenuViewHold_ extends ShoppingMallMenuViewHold
    implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShoppingMallMenuViewHold_(Context context) {
        super(context);
        init_();
    }

    public ShoppingMallMenuViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShoppingMallMenuViewHold build(Context context) {
        ShoppingMallMenuViewHold_ instance = new ShoppingMallMenuViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second inflation when onFinishInflate runs both from build and from the
        // framework, which would otherwise add the layout twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_shoppingmall_menu, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static register call targets whichever notifier is current, so this instance's
        // notifier is swapped in for the call and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ShoppingMallMenuViewHold build(Context context, AttributeSet attrs) {
        ShoppingMallMenuViewHold_ instance = new ShoppingMallMenuViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewReaLine = hasViews.internalFindViewById(R.id.view17);
        txtMenuItem = (TextView) hasViews.internalFindViewById(R.id.txtMenuItem);
        relaItem = (RelativeLayout) hasViews.internalFindViewById(R.id.relaItem);
    }

}
