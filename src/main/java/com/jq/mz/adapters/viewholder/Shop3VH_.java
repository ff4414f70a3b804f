/*
 * Builds a ready Shop3VH by inflating R.layout.adapter_shop_3 into itself and setting
 * mShopMenuView from the child with that id. The constructors register the view with a private
 * notifier. onFinishInflate inflates once and then notifies, which calls onViewChanged. Views made
 * in code should come from build, or bind will hit a null menu view.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.views.widget.ShopMenuView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Shop3VH_
        extends Shop3VH
        implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflate, which would add another menu view.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Shop3VH_(Context context) {
        super(context);
        init_();
    }

    public Shop3VH_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate manually because a view made in code gets no such call.
     */
    public static Shop3VH build(Context context) {
        Shop3VH_ instance = new Shop3VH_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_shop_3, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps the static current notifier only for the duration of the register call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static Shop3VH build(Context context, AttributeSet attrs) {
        Shop3VH_ instance = new Shop3VH_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mShopMenuView = ((ShopMenuView) hasViews.internalFindViewById(R.id.mShopMenuView));
    }

}
