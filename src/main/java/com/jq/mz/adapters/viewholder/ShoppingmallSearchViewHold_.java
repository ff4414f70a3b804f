/*
 * Generated AndroidAnnotations subclass that inflates textview_shoppingmallsearch and assigns
 * tvHotSearch for the parent's bind. Construction registers the instance on its own notifier. The
 * first onFinishInflate inflates and fires that notifier, which calls onViewChanged. build covers
 * code-created views by calling onFinishInflate itself.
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

public final class ShoppingmallSearchViewHold_ extends ShoppingmallSearchViewHold
    implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShoppingmallSearchViewHold_(Context context) {
        super(context);
        init_();
    }

    public ShoppingmallSearchViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShoppingmallSearchViewHold build(Context context) {
        ShoppingmallSearchViewHold_ instance = new ShoppingmallSearchViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen at most once, even if onFinishInflate runs from both
        // build and the framework.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.textview_shoppingmallsearch, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to the current notifier, so this instance's notifier is swapped in for
        // the call and the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's expected view type.
        return (T) findViewById(id);
    }

    public static ShoppingmallSearchViewHold build(Context context, AttributeSet attrs) {
        ShoppingmallSearchViewHold_ instance = new ShoppingmallSearchViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tvHotSearch = (TextView) hasViews.internalFindViewById(R.id.tvHotSearch);
    }

}
