/*
 * Builds the search-history row: a subclass that inflates the history layout into itself once and
 * then fills the text and icon fields that bind reads. Construction registers the view with its
 * own notifier. onFinishInflate inflates the layout and fires that notifier, and onViewChanged
 * does the lookups. bind must come after this, since both fields are null until then.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingMallHistoryViewhold_ extends ShoppingMallHistoryViewhold implements HasViews, OnViewChangedListener {
    /**
     * Keeps the layout from being added as children twice when onFinishInflate runs more than
     * once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShoppingMallHistoryViewhold_(Context context) {
        super(context);
        init_();
    }

    public ShoppingMallHistoryViewhold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate directly, because no inflater does so for a view made with new.
     */
    public static ShoppingMallHistoryViewhold build(Context context) {
        ShoppingMallHistoryViewhold_ instance = new ShoppingMallHistoryViewhold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_shoppingmall_search_history, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registers this view only on its own notifier, then restores the notifier that was current
     * before.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ShoppingMallHistoryViewhold build(Context context, AttributeSet attrs) {
        ShoppingMallHistoryViewhold_ instance = new ShoppingMallHistoryViewhold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtSearchContent = (TextView) hasViews.internalFindViewById(R.id.txtSearchContent);
        imageView54 = (ImageView) hasViews.internalFindViewById(R.id.imageView54);
    }


}
