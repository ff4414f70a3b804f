/*
 * Subclass of TemaiTopViewHolde that inflates R.layout.adapter_temaitop into itself and assigns
 * imgPosterPic through onViewChanged. The constructors register the instance with its own
 * notifier. onFinishInflate, called by build or by XML inflation, inflates the layout once and
 * fires that notifier. imgPosterPic stays null until then, so bind must not run earlier.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TemaiTopViewHolde_ extends TemaiTopViewHolde
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TemaiTopViewHolde_(Context context) {
        super(context);
        init_();
    }

    public TemaiTopViewHolde_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Creates the view and forces onFinishInflate at once, because a view made with a constructor
     * gets no such callback from an inflater.
     */
    public static TemaiTopViewHolde build(Context context) {
        TemaiTopViewHolde_ instance = new TemaiTopViewHolde_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_temaitop, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier slot is static and shared, so the previous notifier is kept and put back
        // right after this view registers.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static TemaiTopViewHolde build(Context context, AttributeSet attrs) {
        TemaiTopViewHolde_ instance = new TemaiTopViewHolde_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imgPosterPic = hasViews.internalFindViewById(R.id.imgPosterPic);
    }

}
