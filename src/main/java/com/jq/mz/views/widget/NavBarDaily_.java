/*
 * Generated companion of NavBarDaily that inflates view_nav_bar_daily on the first
 * onFinishInflate. Through a notifier registered in each constructor, it then looks up the root,
 * back and title views by id. Unlike the other bars it attaches no click listeners and runs no
 * after-binding hook; the back click is set later through setBackClickListener.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jq.mz.R;

public final class NavBarDaily_
    extends NavBarDaily
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Keeps a second onFinishInflate from inflating the layout again.
     */
    private boolean alreadyInflated_ = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public NavBarDaily_(Context context) {
        super(context);
        init_();
    }

    public NavBarDaily_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate itself because a view created with new never gets that callback from
     * XML inflation, leaving the fields null.
     */
    public static NavBarDaily build(Context context) {
        NavBarDaily_ instance = new NavBarDaily_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_nav_bar_daily, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Briefly makes this view's notifier the static current one so the registration lands on
        // it, then restores the previous notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static NavBarDaily build(Context context, AttributeSet attrs) {
        NavBarDaily_ instance = new NavBarDaily_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        root = ((RelativeLayout) hasViews.internalFindViewById(R.id.root));
        img_back = ((ImageView) hasViews.internalFindViewById(R.id.img_back));
        img_title = ((ImageView) hasViews.internalFindViewById(R.id.img_title));
    }

}
