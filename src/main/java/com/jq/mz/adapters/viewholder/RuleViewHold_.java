/*
 * Creates a RuleViewHold with its content in place. Construction registers the instance with its
 * own notifier. onFinishInflate inflates adapter_rule_item into it once and fires that notifier,
 * and onViewChanged assigns the single icon-text field. The build methods create the view and call
 * onFinishInflate themselves.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.views.widget.ItemIconRuleTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RuleViewHold_
        extends RuleViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * Set before inflating, so a second onFinishInflate call, whether from build or from XML
     * inflation, skips adding the layout again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RuleViewHold_(Context context) {
        super(context);
        init_();
    }

    public RuleViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static RuleViewHold build(Context context) {
        RuleViewHold_ instance = new RuleViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_rule_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration targets the current static notifier, so this one is swapped in and the
        // previous one is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type decides the result, and a mismatch only fails
        // where the result is assigned.
        return (T) findViewById(id);
    }

    public static RuleViewHold build(Context context, AttributeSet attrs) {
        RuleViewHold_ instance = new RuleViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        itemIconTextIcon = ((ItemIconRuleTextView) hasViews.internalFindViewById(R.id.itemIconTextIcon1));
    }

}
