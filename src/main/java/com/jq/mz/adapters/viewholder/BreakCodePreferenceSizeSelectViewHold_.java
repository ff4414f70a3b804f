/*
 * Subclass of BreakCodePreferenceSizeSelectViewHold that inflates
 * adapter_break_code_preference_size_select into itself and binds txtName and llSize. Construction
 * registers the instance with a private notifier. onFinishInflate inflates once, and the notify
 * step calls onViewChanged to assign both fields. build triggers onFinishInflate itself, so the
 * instance it returns can be bound straight away.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BreakCodePreferenceSizeSelectViewHold_
    extends BreakCodePreferenceSizeSelectViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * True after the first onFinishInflate; later calls only run the super method.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BreakCodePreferenceSizeSelectViewHold_(Context context) {
        super(context);
        init_();
    }

    public BreakCodePreferenceSizeSelectViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static BreakCodePreferenceSizeSelectViewHold build(Context context) {
        BreakCodePreferenceSizeSelectViewHold_ instance = new BreakCodePreferenceSizeSelectViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_break_code_preference_size_select, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is swapped only while this instance registers, then restored for
        // whatever was registering before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static BreakCodePreferenceSizeSelectViewHold build(Context context, AttributeSet attrs) {
        BreakCodePreferenceSizeSelectViewHold_ instance = new BreakCodePreferenceSizeSelectViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        txtName = ((TextView) hasViews.internalFindViewById(R.id.txtName));
        // Both fields stay null until this runs, and bind uses both, so bind must come after
        // inflation.
        llSize = ((LinearLayout) hasViews.internalFindViewById(R.id.llSize));
    }

}
