/*
 * Concrete subclass that inflates item_faultcode_second and then looks up homeTitle for the
 * parent's bind. Construction registers this view as the listener on its private notifier.
 * Inflation inside onFinishInflate fires that notifier, which runs onViewChanged. The two build
 * methods construct and inflate in one step, so callers get a view that is ready to use.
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

public final class FaultCodeSecondViewHold_ extends FaultCodeSecondViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so that later calls neither inflate the layout again nor
     * re-run the lookups.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FaultCodeSecondViewHold_(Context context) {
        super(context);
        init_();
    }

    public FaultCodeSecondViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * onFinishInflate is called by hand because the framework calls it only for views inflated
     * from XML.
     */
    public static FaultCodeSecondViewHold build(Context context) {
        FaultCodeSecondViewHold_ instance = new FaultCodeSecondViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_faultcode_second, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this one is swapped in just for
        // the call and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static FaultCodeSecondViewHold build(Context context, AttributeSet attrs) {
        FaultCodeSecondViewHold_ instance = new FaultCodeSecondViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // homeTitle stays null until this runs, so calling bind before inflation would fail.
        homeTitle = hasViews.internalFindViewById(R.id.homeTitle);
    }

}
