/*
 * Creates EmptyVideoplayViewHold views that inflate R.layout.nomal_empty_videoplay_layout into
 * themselves on the first onFinishInflate call. No view lookups follow inflation, so the class
 * implements HasViews but not OnViewChangedListener. The build methods let instances made in code
 * be inflated right away.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmptyVideoplayViewHold_
    extends EmptyVideoplayViewHold
    implements HasViews
{

    /**
     * Keeps a repeated onFinishInflate call from inflating the layout a second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EmptyVideoplayViewHold_(Context context) {
        super(context);
        init_();
    }

    public EmptyVideoplayViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static EmptyVideoplayViewHold build(Context context) {
        EmptyVideoplayViewHold_ instance = new EmptyVideoplayViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.nomal_empty_videoplay_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps the instance's notifier in and straight back out without registering a listener,
        // so the notifyViewChanged call in onFinishInflate has no listener to call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static EmptyVideoplayViewHold build(Context context, AttributeSet attrs) {
        EmptyVideoplayViewHold_ instance = new EmptyVideoplayViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

}
