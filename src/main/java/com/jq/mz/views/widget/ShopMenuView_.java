/*
 * ShopMenuView subclass that inflates R.layout.menu_shop into itself and looks up its four child
 * views by id. init_ in each constructor registers the view with a notifier it owns.
 * onFinishInflate inflates the layout and notifies, which lands in onViewChanged. Until that has
 * run, the four fields are null, and every ShopMenuView method that uses them would fail.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopMenuView_ extends ShopMenuView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShopMenuView_(Context context) {
        super(context);
        init_();
    }

    public ShopMenuView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Use build rather than a bare constructor when creating the view in code. It runs the
     * inflate-and-bind step that the framework otherwise triggers by calling onFinishInflate after
     * XML inflation.
     */
    public static ShopMenuView build(Context context) {
        ShopMenuView_ instance = new ShopMenuView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.menu_shop, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ShopMenuView build(Context context, AttributeSet attrs) {
        ShopMenuView_ instance = new ShopMenuView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_defaultgoods = (TextView) hasViews.internalFindViewById(R.id.tv_defaultgoods);
        tv_newgoods = (TextView) hasViews.internalFindViewById(R.id.tv_newgoods);
        // The view with this id must be a TrailerSelectMenu or a subclass of it, or this cast
        // throws ClassCastException.
        mtrailerMenu2 = (TrailerSelectMenu) hasViews.internalFindViewById(R.id.mtrailerMenu2);
        tv_classification = (TextView) hasViews.internalFindViewById(R.id.tv_classification);
    }
}
