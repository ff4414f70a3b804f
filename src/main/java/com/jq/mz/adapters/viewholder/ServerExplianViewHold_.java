/*
 * A concrete ServerExplianViewHold that inflates adapter_server into itself and binds its two text
 * fields. Each constructor registers the instance with a private OnViewChangedNotifier.
 * onFinishInflate inflates the layout once and fires the notifier, whose callback onViewChanged
 * assigns tv_name and tv_values by id. The build methods run onFinishInflate right after
 * construction, so instances made in code are ready for bind.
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

public final class ServerExplianViewHold_ extends ServerExplianViewHold implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when both build and the framework call
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ServerExplianViewHold_(Context context) {
        super(context);
        init_();
    }

    public ServerExplianViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view made with new gets no onFinishInflate from the framework, so build calls it to
     * inflate and bind the fields.
     */
    public static ServerExplianViewHold build(Context context) {
        ServerExplianViewHold_ instance = new ServerExplianViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaching to this makes the inflated children this view's own, so the id lookups in
            // onViewChanged find them.
            inflate(getContext(), R.layout.adapter_server, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped in only for the registration and the previous one restored at
        // once, so this listener ends up on this instance's notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's target type; a missing id yields null.
        return (T) findViewById(id);
    }

    public static ServerExplianViewHold build(Context context, AttributeSet attrs) {
        ServerExplianViewHold_ instance = new ServerExplianViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_name = (TextView) hasViews.internalFindViewById(R.id.tv_name);
        tv_values = (TextView) hasViews.internalFindViewById(R.id.tv_values);
    }

}
