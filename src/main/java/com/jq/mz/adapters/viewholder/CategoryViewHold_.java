/*
 * Inflates the banner layout into this view once, looks up the Banner by id, then calls the
 * parent's afterView so the BannerUtil is created and configured. build constructs the view and
 * runs onFinishInflate straight away, which makes the returned instance ready for bind. Without
 * that call, mBanner and bannerUtil stay null.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.youth.banner.Banner;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CategoryViewHold_ extends CategoryViewHold implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Stops the layout from being added again if onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;
    public CategoryViewHold_(Context context) {
        super(context);
        init_();
    }

    public CategoryViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CategoryViewHold build(Context context) {
        CategoryViewHold_ instance = new CategoryViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static CategoryViewHold build(Context context, AttributeSet attrs) {
        CategoryViewHold_ instance = new CategoryViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_category_ads, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this view the only listener on its own notifier by installing that notifier briefly
     * during registration.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The banner must be assigned before afterView runs, because afterView passes it to
        // BannerUtil.
        mBanner = (Banner) hasViews.internalFindViewById(R.id.mBanner);
        afterView();
    }
}
