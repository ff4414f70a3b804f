/*
 * Adds layout inflation and view binding to BreakCodePreferentialMenuView. Each constructor
 * registers this view with its own change notifier, and the first onFinishInflate inflates
 * menu_break_code_preferential into the view, then notifies it. onViewChanged then looks up the
 * eight child views and calls the base init(). A layout inflater calls onFinishInflate after the
 * XML constructor, while the static build methods call it by hand on views created in code. The
 * alreadyInflated_ flag keeps a second call from adding a second copy of the layout.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BreakCodePreferentialMenuView_ extends BreakCodePreferentialMenuView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so that later calls skip inflation and notification.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BreakCodePreferentialMenuView_(Context context) {
        super(context);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.menu_break_code_preferential, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    private void init_() {
        // The library keeps one current notifier. The code swaps in this instance's notifier,
        // registers this view with it, and then restores the previous one, so other views'
        // registrations are not mixed in.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public BreakCodePreferentialMenuView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate at once, because no inflater will call it for a view made in code.
     */
    public static BreakCodePreferentialMenuView build(Context context) {
        BreakCodePreferentialMenuView_ instance = new BreakCodePreferentialMenuView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static BreakCodePreferentialMenuView build(Context context, AttributeSet attrs) {
        BreakCodePreferentialMenuView_ instance = new BreakCodePreferentialMenuView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtSize = hasViews.internalFindViewById(R.id.txtSize);
        ivSize = hasViews.internalFindViewById(R.id.ivSize);
        llSize = hasViews.internalFindViewById(R.id.llSize);
        mMenuSales = hasViews.internalFindViewById(R.id.mMenuSales);
        mMenuPrice = hasViews.internalFindViewById(R.id.mMenuPrice);
        txtFiltrate = hasViews.internalFindViewById(R.id.txtFiltrate);
        ivFiltrate = hasViews.internalFindViewById(R.id.ivFiltrace);
        llFiltrate = hasViews.internalFindViewById(R.id.llFiltrate);

        // Runs only after all eight fields are assigned. A field is null if its id is not found in
        // the inflated layout.
        init();
    }

    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A view of the wrong type fails with ClassCastException where the
        // result is assigned, not here.
        return (T) findViewById(id);
    }

}
