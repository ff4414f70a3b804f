/*
 * Subclass of BreakCodePreferenceSizeTitleViewHold that inflates
 * adapter_break_code_preference_size_title into itself and binds txtName. Each constructor
 * registers the instance with a private notifier. onFinishInflate inflates once and notifies,
 * which runs onViewChanged to assign txtName. build calls onFinishInflate before returning, so
 * txtName is set before bind uses it.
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

public final class BreakCodePreferenceSizeTitleViewHold_
    extends BreakCodePreferenceSizeTitleViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards the one-time inflate; onFinishInflate called again does nothing beyond the super
     * call.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BreakCodePreferenceSizeTitleViewHold_(Context context) {
        super(context);
        init_();
    }

    public BreakCodePreferenceSizeTitleViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static BreakCodePreferenceSizeTitleViewHold build(Context context) {
        BreakCodePreferenceSizeTitleViewHold_ instance = new BreakCodePreferenceSizeTitleViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_break_code_preference_size_title, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers on this instance's notifier, then restores the previous current notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static BreakCodePreferenceSizeTitleViewHold build(Context context, AttributeSet attrs) {
        BreakCodePreferenceSizeTitleViewHold_ instance = new BreakCodePreferenceSizeTitleViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        // txtName is null until this assignment, so calling bind earlier would throw.
        txtName = ((TextView) hasViews.internalFindViewById(R.id.txtName));
    }

}
