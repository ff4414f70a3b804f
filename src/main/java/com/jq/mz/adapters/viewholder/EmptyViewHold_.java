/*
 * Inflates R.layout.nomal_empty_layout into an EmptyViewHold, fills its six view fields and then
 * runs afterView. The constructors register the instance on its own notifier. The first
 * onFinishInflate inflates the layout and fires that notifier, and the resulting onViewChanged
 * call does the lookups. Code that creates the view directly should use a build method, which
 * makes that first onFinishInflate call right away.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmptyViewHold_
        extends EmptyViewHold
        implements HasViews, OnViewChangedListener {
    /**
     * Makes inflation and view binding happen once per instance, even if onFinishInflate runs
     * again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public EmptyViewHold_(Context context) {
        super(context);
        init_();
    }

    public EmptyViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static EmptyViewHold build(Context context) {
        EmptyViewHold_ instance = new EmptyViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.nomal_empty_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration happens while this notifier is briefly the static current one; the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Unchecked cast decided by the caller; returns null for an id that is not in the layout.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static EmptyViewHold build(Context context, AttributeSet attrs) {
        EmptyViewHold_ instance = new EmptyViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The lookups must come before afterView, which reads relaEmpty and mechatPause and would
        // throw if either id were missing from the layout.
        tv_descrip = ((TextView) hasViews.internalFindViewById(R.id.textView191));
        iv_descrip = ((ImageView) hasViews.internalFindViewById(R.id.imageView50));
        relaEmpty = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaEmpty));
        mechatPause = ((TextView) hasViews.internalFindViewById(R.id.mechatPause));
        txtGoshopping = ((TextView) hasViews.internalFindViewById(R.id.txtGoshopping));
        rlRoot = ((RelativeLayout) hasViews.internalFindViewById(R.id.mRoot));
        afterView();
    }
}
