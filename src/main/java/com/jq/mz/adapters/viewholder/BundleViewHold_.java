/*
 * Inflates the bundle row layout into itself, finds the roll pager by id, stores it in the
 * parent's field and then runs the parent's afaterView hook. build constructs the view and calls
 * onFinishInflate at once. A view built only through a constructor has a null pager until
 * onFinishInflate is called.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.views.widget.MyRollPagerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BundleViewHold_ extends BundleViewHold implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so the layout is added to this view at most once, however often the
     * method is called.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BundleViewHold_(Context context) {
        super(context);
        init_();
    }

    public BundleViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static BundleViewHold build(Context context) {
        BundleViewHold_ instance = new BundleViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static BundleViewHold build(Context context, AttributeSet attrs) {
        BundleViewHold_ instance = new BundleViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_viewhold_home_bundle, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registers this view on its own notifier by swapping that notifier in as the current one and
     * putting the previous one back afterwards.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The field is assigned before the hook, so afaterView can already use mRollPagerView.
        mRollPagerView = (MyRollPagerView) hasViews.internalFindViewById(R.id.roll_view_pager);
        afaterView();
    }

}
