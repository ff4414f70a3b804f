/*
 * Makes the order-item image view usable. The constructors register for view-change callbacks, and
 * build or onFinishInflate inflates the image layout once. onViewChanged then assigns myImageView,
 * which bind needs.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ImageViewHold_ extends ImageViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first inflation so the image layout is added to this view only once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ImageViewHold_(Context context) {
        super(context);
        init_();
    }

    public ImageViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * build calls onFinishInflate itself because a view constructed in code is not inflated from
     * XML. Without this call, nothing would trigger the layout inflation or the view lookup.
     */
    public static ImageViewHold build(Context context) {
        ImageViewHold_ instance = new ImageViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_imageview, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier just for the registration and then restores the previous
        // one, so the listener is not attached to an outer notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ImageViewHold build(Context context, AttributeSet attrs) {
        ImageViewHold_ instance = new ImageViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        myImageView = ((ImageView) hasViews.internalFindViewById(R.id.myImageView));
    }

}
