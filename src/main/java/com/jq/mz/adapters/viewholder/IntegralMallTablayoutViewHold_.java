/*
 * Makes IntegralMallTablayoutViewHold fill itself from R.layout.adapter_home_tablayout and set its
 * tv_tab field. The constructors register the instance on a private notifier. onFinishInflate
 * inflates once and fires that notifier, so onViewChanged finds tv_tab by id. The build factories
 * call onFinishInflate at once, so bind can be used on the returned view.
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

public final class IntegralMallTablayoutViewHold_
    extends IntegralMallTablayoutViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Set before inflating, so repeated onFinishInflate calls skip inflation and only reach the
     * superclass.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public IntegralMallTablayoutViewHold_(Context context) {
        super(context);
        init_();
    }

    public IntegralMallTablayoutViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static IntegralMallTablayoutViewHold build(Context context) {
        IntegralMallTablayoutViewHold_ instance = new IntegralMallTablayoutViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_home_tablayout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier just to register this listener, then restores the previous
        // current notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static IntegralMallTablayoutViewHold build(Context context, AttributeSet attrs) {
        IntegralMallTablayoutViewHold_ instance = new IntegralMallTablayoutViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_tab = ((TextView) hasViews.internalFindViewById(R.id.tv_tab));
    }

}
