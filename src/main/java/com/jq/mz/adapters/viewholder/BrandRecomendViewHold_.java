/*
 * Subclass of BrandRecomendViewHold that inflates adapter_home_view_bottom_new into itself and
 * fills its five view fields. The constructors register the instance with a private notifier.
 * onFinishInflate inflates once and notifies, and onViewChanged assigns the fields and then calls
 * afterView. build calls onFinishInflate itself, so the returned row is ready for bind.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BrandRecomendViewHold_
    extends BrandRecomendViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * First onFinishInflate sets this, so a second call neither inflates the layout again nor
     * reruns afterView.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BrandRecomendViewHold_(Context context) {
        super(context);
        init_();
    }

    public BrandRecomendViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static BrandRecomendViewHold build(Context context) {
        BrandRecomendViewHold_ instance = new BrandRecomendViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_home_view_bottom_new, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this notifier in as the current one only while registering, then puts the previous
        // notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static BrandRecomendViewHold build(Context context, AttributeSet attrs) {
        BrandRecomendViewHold_ instance = new BrandRecomendViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        img_entrypic = ((ImageView) hasViews.internalFindViewById(R.id.img_entrypic));
        img_collect = ((ImageView) hasViews.internalFindViewById(R.id.img_collect));
        tv_lasttime = ((TextView) hasViews.internalFindViewById(R.id.tv_lasttime));
        mHoRecyclerVIew = ((RecyclerView) hasViews.internalFindViewById(R.id.mHoRecyclerVIew));
        rlLastTime = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_lastTime));
        // Must stay after the field assignments, since afterView uses mHoRecyclerVIew and
        // img_entrypic and would fail on nulls.
        afterView();
    }

}
