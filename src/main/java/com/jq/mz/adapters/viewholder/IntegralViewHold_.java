/*
 * Makes IntegralViewHold fill itself from R.layout.adapter_integral and set its title, money and
 * time TextViews. Each constructor registers the instance on a private notifier. onFinishInflate
 * inflates once and fires that notifier, so onViewChanged looks the three views up by id. The
 * build factories call onFinishInflate right away, so the returned row can be bound at once.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegralViewHold_
    extends IntegralViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice into the same row.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public IntegralViewHold_(Context context) {
        super(context);
        init_();
    }

    public IntegralViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static IntegralViewHold build(Context context) {
        IntegralViewHold_ instance = new IntegralViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_integral, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this listener with its own notifier only, restoring whichever notifier was
        // current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static IntegralViewHold build(Context context, AttributeSet attrs) {
        IntegralViewHold_ instance = new IntegralViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtTitle = ((TextView) hasViews.internalFindViewById(R.id.textView192));
        txtMoney = ((TextView) hasViews.internalFindViewById(R.id.textView193));
        txtTime = ((TextView) hasViews.internalFindViewById(R.id.textView194));
    }

}
