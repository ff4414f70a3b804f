/*
 * Subclass of ViewHoldRecycler that fills its layout into itself and looks up the five child
 * views. Both constructors register the instance on a notifier of its own, then restore whatever
 * notifier was current. build creates the view and calls onFinishInflate. The first call inflates
 * the layout and notifies, which runs onViewChanged to assign the image and text fields. Later
 * calls skip inflation and reach only the superclass.
 */
package com.jq.mz.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ViewHoldRecycler_ extends ViewHoldRecycler
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against a second inflation if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ViewHoldRecycler_(Context context) {
        super(context);
        init_();
    }

    public ViewHoldRecycler_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate itself, because a view created in code is never inflated from XML by
     * the framework.
     */
    public static ViewHoldRecycler build(Context context) {
        ViewHoldRecycler_ instance = new ViewHoldRecycler_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflated with this view as root, so the layout's views become its children.
            inflate(getContext(), R.layout.adapter_home_view_bottom, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap routes this registration to this instance's notifier and leaves the previous
        // notifier in place afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this view's own hierarchy.
        return findViewById(id);
    }

    public static ViewHoldRecycler build(Context context, AttributeSet attrs) {
        ViewHoldRecycler_ instance = new ViewHoldRecycler_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is cast to the type its declaration expects; a missing id leaves that field
        // null.
        bgitemlogo = (ImageView) hasViews.internalFindViewById(R.id.bg_itemlogo);
        logoImg = (ImageView) hasViews.internalFindViewById(R.id.logoImg);
        bg_textcontext = (TextView) hasViews.internalFindViewById(R.id.bg_textcontext);
        descrip = (TextView) hasViews.internalFindViewById(R.id.descrip);
        lasttime = (TextView) hasViews.internalFindViewById(R.id.lasttime);
    }

}
