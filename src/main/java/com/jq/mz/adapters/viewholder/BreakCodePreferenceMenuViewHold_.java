/*
 * Subclass of BreakCodePreferenceMenuViewHold that inflates
 * adapter_break_code_preference_menu_bottom into itself and binds the mMenuView view. Each
 * constructor registers with a private notifier. onFinishInflate inflates once and notifies, and
 * onViewChanged then assigns breakCodePreferentialMenuView. build runs onFinishInflate before
 * returning, so bind can be called right away.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.views.widget.BreakCodePreferentialMenuView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BreakCodePreferenceMenuViewHold_
    extends BreakCodePreferenceMenuViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Flipped on the first onFinishInflate so the layout is never inflated twice into this view.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BreakCodePreferenceMenuViewHold_(Context context) {
        super(context);
        init_();
    }

    public BreakCodePreferenceMenuViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static BreakCodePreferenceMenuViewHold build(Context context) {
        BreakCodePreferenceMenuViewHold_ instance = new BreakCodePreferenceMenuViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_break_code_preference_menu_bottom, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to this instance's notifier; the previously current notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static BreakCodePreferenceMenuViewHold build(Context context, AttributeSet attrs) {
        BreakCodePreferenceMenuViewHold_ instance = new BreakCodePreferenceMenuViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        // The cast to BreakCodePreferentialMenuView fails here if mMenuView in the layout is
        // another type.
        breakCodePreferentialMenuView = ((BreakCodePreferentialMenuView) hasViews.internalFindViewById(R.id.mMenuView));
    }

}
