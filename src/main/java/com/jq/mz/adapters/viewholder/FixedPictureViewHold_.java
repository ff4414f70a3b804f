/*
 * Concrete subclass that inflates view_holder_fixed_picture, looks up ivPicture and then runs the
 * parent's afterView hook. Each constructor attaches this view to a private notifier.
 * onFinishInflate inflates the layout and notifies, which triggers onViewChanged. The build
 * methods do both steps, so the returned view can be bound at once.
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

public final class FixedPictureViewHold_ extends FixedPictureViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Stops a second inflate of the same layout if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FixedPictureViewHold_(Context context) {
        super(context);
        init_();
    }

    public FixedPictureViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Inflation happens here because views created in code are not passed through onFinishInflate
     * by the framework.
     */
    public static FixedPictureViewHold build(Context context) {
        FixedPictureViewHold_ instance = new FixedPictureViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_fixed_picture, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The previous notifier is saved and restored around registration, so only
        // onViewChangedNotifier_ learns of this listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static FixedPictureViewHold build(Context context, AttributeSet attrs) {
        FixedPictureViewHold_ instance = new FixedPictureViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ivPicture = hasViews.internalFindViewById(R.id.iv_picture);
        // afterView runs only after ivPicture is assigned, so code placed there can use it.
        afterView();
    }

}
