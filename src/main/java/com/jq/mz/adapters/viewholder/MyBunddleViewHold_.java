/*
 * Completes MyBunddleViewHold for AndroidAnnotations. The constructor registers this instance on
 * its own notifier. onFinishInflate inflates the banner layout once and fires the notifier.
 * onViewChanged assigns mBanner and then calls afterView, which creates the BannerUtil. Only after
 * that are setBannerListener and bind usable, which is why callers obtain the view through build.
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

public final class MyBunddleViewHold_ extends MyBunddleViewHold
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MyBunddleViewHold_(Context context) {
        super(context);
        init_();
    }

    public MyBunddleViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MyBunddleViewHold build(Context context) {
        MyBunddleViewHold_ instance = new MyBunddleViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflates only on the first call, since build and XML inflation can both reach this
        // method.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_new_brand_group_mybundle, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Temporarily makes this instance's notifier current so the registration lands there, then
     * puts back the previous one.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static MyBunddleViewHold build(Context context, AttributeSet attrs) {
        MyBunddleViewHold_ instance = new MyBunddleViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // mBanner is assigned before afterView, because afterView passes it to the new BannerUtil.
        mBanner = (Banner) hasViews.internalFindViewById(R.id.mBanner);
        afterView();
    }

}
