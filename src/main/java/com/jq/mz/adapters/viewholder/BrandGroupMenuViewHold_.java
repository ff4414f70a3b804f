/*
 * Subclass of BrandGroupMenuViewHold that inflates adapter_home_weitao_all_channel into itself and
 * binds tv_tab. Each constructor registers the instance with its own notifier. onFinishInflate
 * then inflates the layout and notifies, which runs onViewChanged to look up tv_tab. A bare
 * constructor call leaves tv_tab null until onFinishInflate runs, so build calls it before
 * returning.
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

public final class BrandGroupMenuViewHold_
    extends BrandGroupMenuViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so later calls skip inflating and rebinding; the super call
     * still runs every time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BrandGroupMenuViewHold_(Context context) {
        super(context);
        init_();
    }

    public BrandGroupMenuViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static BrandGroupMenuViewHold build(Context context) {
        BrandGroupMenuViewHold_ instance = new BrandGroupMenuViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_home_weitao_all_channel, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current only long enough to register on it, then restores
        // the previous one so other registrations go where they did before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static BrandGroupMenuViewHold build(Context context, AttributeSet attrs) {
        BrandGroupMenuViewHold_ instance = new BrandGroupMenuViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        tv_tab = ((TextView) hasViews.internalFindViewById(R.id.tv_tab));
    }

}
