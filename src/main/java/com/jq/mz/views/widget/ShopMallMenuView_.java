/*
 * Subclass of ShopMallMenuView that inflates R.layout.menu_shopmall into itself and assigns the
 * annotated view fields through the AndroidAnnotations HasViews and OnViewChangedNotifier API.
 * Each constructor registers the view on a private notifier. onFinishInflate inflates once and
 * fires that notifier, which calls onViewChanged to look up each child by id. Views created in
 * code should come from build, since the constructors alone leave the fields null.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopMallMenuView_ extends ShopMallMenuView
        implements HasViews, OnViewChangedListener {

    /**
     * Makes repeated onFinishInflate calls inflate and bind only once, so the layout's children
     * are not added twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShopMallMenuView_(Context context) {
        super(context);
        init_();
    }

    public ShopMallMenuView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShopMallMenuView build(Context context) {
        ShopMallMenuView_ instance = new ShopMallMenuView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.menu_shopmall, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes the private notifier current so that the static registerOnViewChangedListener
        // attaches this view to it. The previous notifier is then restored, so an outer notifier
        // in use elsewhere is left as it was.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static ShopMallMenuView build(Context context, AttributeSet attrs) {
        ShopMallMenuView_ instance = new ShopMallMenuView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_defaultgoods = (TextView) hasViews.internalFindViewById(R.id.tv_defaultgoods);
        tv_newgoods = (TextView) hasViews.internalFindViewById(R.id.tv_newgoods);
        mtrailerMenu2 = (ShopMallSelectMenu) hasViews.internalFindViewById(R.id.mtrailerMenu2);
        tv_classification = (TextView) hasViews.internalFindViewById(R.id.tv_classification);
        img_defaultgoods = (ImageView) hasViews.internalFindViewById(R.id.img_defaultgoods);
    }
}
