/*
 * Extends NewBrandGroupItemProductViewHold so that it inflates view_newbrandgroup_item into itself
 * and then fills the parent's four view fields by id. A constructor registers the instance as a
 * listener on its own notifier. Then build() or the framework calls onFinishInflate, which
 * inflates the layout once and fires the notifier, and onViewChanged looks up the child views. The
 * fields stay null until that inflation has happened.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewBrandGroupItemProductViewHold_
        extends NewBrandGroupItemProductViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Limits inflation to one time when onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NewBrandGroupItemProductViewHold_(Context context) {
        super(context);
        init_();
    }

    public NewBrandGroupItemProductViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static NewBrandGroupItemProductViewHold build(Context context) {
        NewBrandGroupItemProductViewHold_ instance = new NewBrandGroupItemProductViewHold_(context);
        // build must call onFinishInflate itself because a view created in code, unlike one
        // inflated from XML, never gets that callback from the framework.
        instance.onFinishInflate();
        return instance;
    }

    public static NewBrandGroupItemProductViewHold build(Context context, AttributeSet attrs) {
        NewBrandGroupItemProductViewHold_ instance = new NewBrandGroupItemProductViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_newbrandgroup_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this instance's notifier as the static current one only long enough to register
        // this as its listener, then restores the one that was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        productImg = (ImageView) hasViews.internalFindViewById(R.id.productImg);
        tv_product_price = (TextView) hasViews.internalFindViewById(R.id.tv_product_price);
        tv_product_targetprice = (MiddleLineTextView) hasViews.internalFindViewById(R.id.tv_product_targetprice);
        tv_name = (TextView) hasViews.internalFindViewById(R.id.tv_name);
    }
}
