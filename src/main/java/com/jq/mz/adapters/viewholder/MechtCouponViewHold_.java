/*
 * Subclass that gives MechtCouponViewHold its layout. On the first onFinishInflate it inflates
 * R.layout.adapter_mechtcoupon into itself and notifies its own notifier. The notifier calls
 * onViewChanged, which assigns mRecyclerView and then runs afterView to attach the adapter. The
 * build methods construct an instance and call onFinishInflate immediately, so bind can be used on
 * the returned view.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MechtCouponViewHold_ extends MechtCouponViewHold implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MechtCouponViewHold_(Context context) {
        super(context);
        init_();
    }

    public MechtCouponViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MechtCouponViewHold build(Context context) {
        MechtCouponViewHold_ instance = new MechtCouponViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guarded so the layout, and with it afterView, is applied at most once per instance.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_mechtcoupon, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The global notifier is replaced only for the registration call and then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
            "unchecked",
            "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static MechtCouponViewHold build(Context context, AttributeSet attrs) {
        MechtCouponViewHold_ instance = new MechtCouponViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRecyclerView = hasViews.internalFindViewById(R.id.mRecyclerView);
        // afterView has to come after the lookup because it configures mRecyclerView. It therefore
        // runs once per inflation and creates one adapter per instance.
        afterView();
    }
}
