/*
 * Concrete SystemMsgViewHold that inflates R.layout.adapter_systemmsg into itself and finds
 * txtTime, txtTitle and txtContent by id. A constructor call registers the view with a
 * per-instance notifier. The first onFinishInflate then inflates the layout and notifies, which
 * runs onViewChanged and assigns the fields. build runs both steps, so its result is ready for
 * bind.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SystemMsgViewHold_ extends SystemMsgViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so a later call, such as one from the framework after
     * build, skips inflating again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SystemMsgViewHold_(Context context) {
        super(context);
        init_();
    }

    public SystemMsgViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SystemMsgViewHold build(Context context) {
        SystemMsgViewHold_ instance = new SystemMsgViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_systemmsg, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast: if a view's class differs from the receiving field's type, the assignment in
     * onViewChanged fails with ClassCastException.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static SystemMsgViewHold build(Context context, AttributeSet attrs) {
        SystemMsgViewHold_ instance = new SystemMsgViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtTime = hasViews.internalFindViewById(R.id.textView152);
        txtTitle = hasViews.internalFindViewById(R.id.textView153);
        txtContent = hasViews.internalFindViewById(R.id.textView154);
    }

}
