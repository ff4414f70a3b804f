/*
 * Builds a ready ShopCatoryViewHold by inflating R.layout.adapter_shopmall_select into itself and
 * setting txtSelect from the child with that id. The constructors register the view with its own
 * notifier. The first onFinishInflate inflates the layout and then notifies, which runs
 * onViewChanged. Views made in code need a build method, since bind writes to txtSelect straight
 * away.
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

public final class ShopCatoryViewHold_
        extends ShopCatoryViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * Stops a repeat onFinishInflate from adding a second text view.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShopCatoryViewHold_(Context context) {
        super(context);
        init_();
    }

    public ShopCatoryViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * No inflater calls onFinishInflate for a view made in code, so this does, returning a view
     * with txtSelect set.
     */
    public static ShopCatoryViewHold build(Context context) {
        ShopCatoryViewHold_ instance = new ShopCatoryViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_shopmall_select, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is static, so it is swapped in just for this registration and then
        // restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ShopCatoryViewHold build(Context context, AttributeSet attrs) {
        ShopCatoryViewHold_ instance = new ShopCatoryViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtSelect = ((TextView) hasViews.internalFindViewById(R.id.txtSelect));
    }

}
