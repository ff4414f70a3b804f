/*
 * Subclass of ShopMallSelectViewHold that inflates adapter_shopmall_select into itself and assigns
 * txtSelect. The constructors attach this instance as a listener to its private notifier. The
 * first onFinishInflate inflates and fires that notifier, which calls onViewChanged to find the
 * text view. The static build methods do construction and inflation in one call, so bind can
 * follow immediately.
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

public final class ShopMallSelectViewHold_
        extends ShopMallSelectViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against a second inflation: once true, further onFinishInflate calls only pass
     * through to the superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();


    public ShopMallSelectViewHold_(Context context) {
        super(context);
        init_();
    }

    public ShopMallSelectViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShopMallSelectViewHold build(Context context) {
        ShopMallSelectViewHold_ instance = new ShopMallSelectViewHold_(context);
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

    /**
     * Makes the private notifier current just for the registration call, so this listener attaches
     * to it, then restores the notifier that was current before.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Resolves child ids for the notifier. The cast is unchecked, so a type mismatch appears as a
     * ClassCastException at the assignment site.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ShopMallSelectViewHold build(Context context, AttributeSet attrs) {
        ShopMallSelectViewHold_ instance = new ShopMallSelectViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Called once after inflation to assign txtSelect, which bind dereferences without a null
     * check.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        txtSelect = hasViews.internalFindViewById(R.id.txtSelect);
    }

}
