/*
 * Inflates R.layout.view_no_more into a NoremoreViewHold the first time onFinishInflate runs. The
 * parent has no view fields, so this class implements HasViews but not OnViewChangedListener.
 * Nothing is registered on its notifier, and notifying only happens as part of the same inflation
 * step.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NoremoreViewHold_
    extends NoremoreViewHold
    implements HasViews
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NoremoreViewHold_(Context context) {
        super(context);
        init_();
    }

    public NoremoreViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static NoremoreViewHold build(Context context) {
        NoremoreViewHold_ instance = new NoremoreViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static NoremoreViewHold build(Context context, AttributeSet attrs) {
        NoremoreViewHold_ instance = new NoremoreViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The notifier is swapped in and restored at once, with no listener added in between, because
     * there are no fields to bind.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_no_more, this);
            // The notifier has no listener registered by this class, so after inflation this call
            // has no bindings to run.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Provides the HasViews lookup with an unchecked cast to the caller's expected type.
        return ((T) findViewById(id));
    }

}
