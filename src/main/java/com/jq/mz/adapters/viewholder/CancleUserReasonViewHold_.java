/*
 * Inflates the reason row layout into this view and fills the icon and text fields by id, so the
 * parent's bind has views to write to. The order is fixed. The constructor registers this view
 * with its own notifier, onFinishInflate inflates and notifies, and that notification runs
 * onViewChanged, which assigns the fields. build performs every step before returning.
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

public final class CancleUserReasonViewHold_ extends CancleUserReasonViewHold implements HasViews, OnViewChangedListener {

    /**
     * Becomes true on the first onFinishInflate; later calls skip inflation and only pass on to
     * the superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CancleUserReasonViewHold_(Context context) {
        super(context);
        init_();
    }

    public CancleUserReasonViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static CancleUserReasonViewHold build(Context context) {
        CancleUserReasonViewHold_ instance = new CancleUserReasonViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static CancleUserReasonViewHold build(Context context, AttributeSet attrs) {
        CancleUserReasonViewHold_ instance = new CancleUserReasonViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_cancle_reason, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Swaps in this instance's notifier just long enough to register on it, then restores the
     * previous notifier.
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
        img_select = (ImageView) hasViews.internalFindViewById(R.id.img_select);
        tv_reasondes = (TextView) hasViews.internalFindViewById(R.id.tv_reasondes);
    }

}
