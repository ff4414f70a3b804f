/*
 * Wires a NavBar. The constructors register the instance with a private OnViewChangedNotifier.
 * onFinishInflate inflates R.layout.view_nav_bar into it once and fires the notifier.
 * onViewChanged then fills the inherited view fields, attaches click listeners that forward to the
 * parent's handlers, and finally calls init. Use build when creating the bar in code, because it
 * calls onFinishInflate, which the framework would otherwise call after XML inflation.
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

public final class NavBar_ extends NavBar
    implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so a second call does not add the layout's children again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NavBar_(Context context) {
        super(context);
        init_();
    }

    public NavBar_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static NavBar build(Context context) {
        NavBar_ instance = new NavBar_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_nav_bar, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to this instance's notifier, and the previous shared one is put back
        // straight afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static NavBar build(Context context, AttributeSet attrs) {
        NavBar_ instance = new NavBar_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.ivMenuLeft = (ImageView) hasViews.internalFindViewById(R.id.ivMenuLeft);
        this.ivMenuRight = (ImageView) hasViews.internalFindViewById(R.id.ivMenuRight);
        this.ivMenuRightSecond = (ImageView) hasViews.internalFindViewById(R.id.ivMenuRightSecond);
        // root is stored as a plain View with no cast applied.
        this.root = hasViews.internalFindViewById(R.id.root);
        this.mTitleTextView = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        // Listeners are attached only to views present in the layout; a missing id leaves its
        // field null and its handler unreachable.
        if (ivMenuLeft != null) {
            ivMenuLeft.setOnClickListener(new OnClickListener() {

                @Override
				public void onClick(View view) {
                    NavBar_.this.onLeftMenuClick(view);
                }
            });
        }
        if (ivMenuRight != null) {
            ivMenuRight.setOnClickListener(new OnClickListener() {

                @Override
				public void onClick(View view) {
                    NavBar_.this.onRightMenuClick(view);
                }
            });
        }
        if (ivMenuRightSecond != null) {
            ivMenuRightSecond.setOnClickListener(new OnClickListener() {

                @Override
				public void onClick(View view) {
                    NavBar_.this.onRightSecondMenuCLick(view);
                }
            });
        }
        // init runs after all fields and listeners are set, so it sees them bound, or null for any
        // id the layout lacks.
        init();
    }

}
