/*
 * Extends SvipWelfareViewHold so its layout is inflated into the view itself and ivWelfare and
 * tvButton are looked up once. Each constructor registers the instance with its own notifier.
 * onFinishInflate runs either through build or when the framework inflates the view from XML; it
 * inflates the layout and fires that notifier, which calls onViewChanged to assign the fields.
 * Until then both fields are null.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SvipWelfareViewHold_ extends SvipWelfareViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice, because build calls onFinishInflate itself and
     * the framework may call it again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SvipWelfareViewHold_(Context context) {
        super(context);
        init_();
    }

    public SvipWelfareViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SvipWelfareViewHold build(Context context) {
        SvipWelfareViewHold_ instance = new SvipWelfareViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_svip_welfare, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier only long enough to register the view, then restores
        // the previous one so other views being built are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static SvipWelfareViewHold build(Context context, AttributeSet attrs) {
        SvipWelfareViewHold_ instance = new SvipWelfareViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ivWelfare = hasViews.internalFindViewById(R.id.iv_welfare);
        tvButton = hasViews.internalFindViewById(R.id.tv_button);
    }

}
