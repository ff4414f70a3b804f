/*
 * Makes a CategoryManagerViewHold usable: it inflates the card layout into itself once and assigns
 * all eight view fields by id, so bind has targets. The constructor registers this view with a
 * notifier owned by this instance. onFinishInflate then inflates and fires that notifier, and
 * onViewChanged does the lookups. build runs these steps in order before returning, while an
 * instance made only through a constructor keeps null fields until onFinishInflate runs.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryManagerViewHold_ extends CategoryManagerViewHold implements HasViews, OnViewChangedListener {

    /**
     * Owned by this instance, so its notifications reach only this view's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;
    public CategoryManagerViewHold_(Context context) {
        super(context);
        init_();
    }

    public CategoryManagerViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CategoryManagerViewHold build(Context context) {
        CategoryManagerViewHold_ instance = new CategoryManagerViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static CategoryManagerViewHold build(Context context, AttributeSet attrs) {
        CategoryManagerViewHold_ instance = new CategoryManagerViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen only once, while the superclass onFinishInflate still
        // runs on every call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_category_manager, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registration goes to the static current notifier, so this instance's notifier is swapped in
     * for the call and the previous one is restored right after.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the type the caller expects; a mismatch appears as ClassCastException
        // at the caller's cast or use.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout gives a null field, which bind would then dereference.
        ivPordct = (ImageView) hasViews.internalFindViewById(R.id.ivPordct);
        tvProductName = (TextView) hasViews.internalFindViewById(R.id.tvProductName);
        tvPrice = (TextView) hasViews.internalFindViewById(R.id.tvPrice);
        tvMidPrice = (MiddleLineTextView) hasViews.internalFindViewById(R.id.tvMidPrice);
        imgSvip = (ImageView) hasViews.internalFindViewById(R.id.imgSvip);
        tv_svip_money = (TextView) hasViews.internalFindViewById(R.id.tv_svip_money);
        tv_svip_content = (TextView) hasViews.internalFindViewById(R.id.tv_svip_content);
        tv_goshop = (TextView) hasViews.internalFindViewById(R.id.tv_goshop);
    }
}
