/*
 * Subclass of ShopMallCatoryViewHold that inflates adapter_shopmall_select into itself and assigns
 * txtSelect. Each constructor registers the instance as a listener on a notifier the instance
 * owns. The first onFinishInflate inflates the layout and fires that notifier, and onViewChanged
 * then finds the text view. The two static build methods create an instance and inflate it at
 * once, returning a view ready for bind.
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

public final class ShopMallCatoryViewHold_
        extends ShopMallCatoryViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Flips to true on the first onFinishInflate, so a repeated call skips inflating and never
     * duplicates the child views.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();


    public ShopMallCatoryViewHold_(Context context) {
        super(context);
        init_();
    }

    public ShopMallCatoryViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShopMallCatoryViewHold build(Context context) {
        ShopMallCatoryViewHold_ instance = new ShopMallCatoryViewHold_(context);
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
     * Installs the private notifier as the current one only long enough to register this listener,
     * then restores whatever was current before.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Used by the notifier to resolve child ids. The generic cast is unchecked, so a mismatched
     * type surfaces as a ClassCastException where the result is assigned.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ShopMallCatoryViewHold build(Context context, AttributeSet attrs) {
        ShopMallCatoryViewHold_ instance = new ShopMallCatoryViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Invoked once per inflation and fills the only field bind touches.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        txtSelect = hasViews.internalFindViewById(R.id.txtSelect);
    }

}
