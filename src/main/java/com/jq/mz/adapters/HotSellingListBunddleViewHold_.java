/*
 * Generated subclass that inflates the banner layout into itself and wires views. build calls the
 * constructor and then onFinishInflate. The constructor registers this view as a listener through
 * init_, and onFinishInflate inflates the layout and fires the notifier, which calls
 * onViewChanged. onViewChanged looks up mBanner and then calls afterView.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.youth.banner.Banner;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HotSellingListBunddleViewHold_ extends HotSellingListBunddleViewHold
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Guards against inflating twice, since both build and the framework may call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    public HotSellingListBunddleViewHold_(Context context) {
        super(context);
        init_();
    }

    public HotSellingListBunddleViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static HotSellingListBunddleViewHold build(Context context) {
        HotSellingListBunddleViewHold_ instance = new HotSellingListBunddleViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_hot_selling_list_bundle, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier only while registering, so the listener is attached to
        // this view. The previous notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static HotSellingListBunddleViewHold build(Context context, AttributeSet attrs) {
        HotSellingListBunddleViewHold_ instance = new HotSellingListBunddleViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // mBanner must be assigned before afterView, which hands it to BannerUtil.
        mBanner = (Banner) hasViews.internalFindViewById(R.id.mBanner);
        afterView();
    }

}
