/*
 * Subclass of HomeCustomListViewHold that inflates adapter_home_view_bottom_type_two into itself,
 * fills the parent's view fields by id, then calls the parent's afterView hook. Each constructor
 * registers the instance with its own OnViewChangedNotifier. Inflation and field binding happen
 * only in onFinishInflate, which build() calls right after construction and the framework calls
 * after XML inflation, so the fields stay null until then.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeCustomListViewHold_ extends HomeCustomListViewHold implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeCustomListViewHold_(Context context) {
        super(context);
        init_();
    }

    public HomeCustomListViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static HomeCustomListViewHold build(Context context) {
        HomeCustomListViewHold_ instance = new HomeCustomListViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation and binding run at most once per instance, so a repeated
        // onFinishInflate call only reaches super.onFinishInflate() instead of adding the layout's
        // children a second time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_home_view_bottom_type_two, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Points the static current notifier at this instance's notifier just long enough to
        // register this object, then restores the previous one, so the listener ends up on
        // onViewChangedNotifier_ alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static HomeCustomListViewHold build(Context context, AttributeSet attrs) {
        HomeCustomListViewHold_ instance = new HomeCustomListViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        img_entrypic = hasViews.internalFindViewById(R.id.img_entrypic);
        tv_lasttime = hasViews.internalFindViewById(R.id.tv_lasttime);
        mHoRecyclerVIew = hasViews.internalFindViewById(R.id.mHoRecyclerVIew);
        rlLastTime = hasViews.internalFindViewById(R.id.rl_lastTime);
        bg_textcontext = hasViews.internalFindViewById(R.id.bg_textcontext);
        descrip = hasViews.internalFindViewById(R.id.descrip);
        afterView();
    }
}
