/*
 * Adds layout inflation and view lookup to LogisticsViewHold. build() creates the instance and
 * calls onFinishInflate(), which inflates R.layout.adapter_logistics once and notifies the
 * notifier registered in init_(). That makes onViewChanged() fill the four @ViewById fields.
 * bind() in the parent reads those fields, so it must only be called on an instance that has
 * finished inflating, or it hits null views.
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

public final class LogisticsViewHold_
    extends LogisticsViewHold
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LogisticsViewHold_(Context context) {
        super(context);
        init_();
    }

    public LogisticsViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LogisticsViewHold build(Context context) {
        LogisticsViewHold_ instance = new LogisticsViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // alreadyInflated_ makes this block run once per instance. Repeated calls still reach
        // super.onFinishInflate() but do not add the layout again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_logistics, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier is static. This line installs the own notifier just long enough for
        // registerOnViewChangedListener to attach to it, and the next line restores the previous
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup used by onViewChanged(). It searches this view's own hierarchy, and the caller's
        // expected type decides T through an unchecked cast.
        return ((T) findViewById(id));
    }

    public static LogisticsViewHold build(Context context, AttributeSet attrs) {
        LogisticsViewHold_ instance = new LogisticsViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView37 = ((ImageView) hasViews.internalFindViewById(R.id.imageView37));
        topText = ((TextView) hasViews.internalFindViewById(R.id.topText));
        textView144 = ((TextView) hasViews.internalFindViewById(R.id.textView144));
        textView145 = ((TextView) hasViews.internalFindViewById(R.id.textView145));
    }

}
