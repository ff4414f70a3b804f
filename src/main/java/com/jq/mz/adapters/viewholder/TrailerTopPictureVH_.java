/*
 * Subclass of TrailerTopPictureVH that inflates R.layout.adapter_trailer_toppic into itself and
 * fills bgitemlogo and bgtextcontext. Construction registers this instance on its own notifier.
 * onFinishInflate inflates once and fires the notifier, and onViewChanged then looks up both
 * views. The build methods call onFinishInflate at once, so bind can follow directly on the
 * returned view.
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

public final class TrailerTopPictureVH_ extends TrailerTopPictureVH
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps inflation to one time per instance, however often onFinishInflate is called.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TrailerTopPictureVH_(Context context) {
        super(context);
        init_();
    }

    public TrailerTopPictureVH_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static TrailerTopPictureVH build(Context context) {
        TrailerTopPictureVH_ instance = new TrailerTopPictureVH_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Inflation and notification happen only on the first call, while super.onFinishInflate runs
     * on every call.
     */
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_trailer_toppic, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Swaps in this instance's notifier only for the registration, so the listener is tied to this
     * view and the previous notifier is left as it was.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    public static TrailerTopPictureVH build(Context context, AttributeSet attrs) {
        TrailerTopPictureVH_ instance = new TrailerTopPictureVH_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Either field stays null if its id is missing from the layout, and bind would then fail when
     * it uses that field.
     */
    public void onViewChanged(HasViews hasViews) {
        bgitemlogo = ((ImageView) hasViews.internalFindViewById(R.id.bgitemlogo));
        bgtextcontext = ((TextView) hasViews.internalFindViewById(R.id.bgtextcontext));
    }

}
