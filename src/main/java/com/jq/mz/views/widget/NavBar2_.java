/*
 * Builds the NavBar2 navigation bar from the view_nav_bar2 layout and wires it up. Each
 * constructor registers this view with its own change notifier. The first onFinishInflate inflates
 * the layout into this view and fires that notifier, which calls back onViewChanged; that call
 * comes from the framework after XML inflation or from a build method. There the inherited fields
 * are looked up by id, the left and right menu views get click listeners that forward to the
 * superclass handlers, and init() runs last, once every field is bound.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

public final class NavBar2_
		extends NavBar2
		implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Guards against inflating the layout twice when onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public NavBar2_(Context context) {
        super(context);
        init_();
    }

    public NavBar2_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view made with new is not inflated by the framework, so this calls onFinishInflate itself
     * to fill in the children and bindings before returning.
     */
    public static NavBar2 build(Context context) {
        NavBar2_ instance = new NavBar2_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_nav_bar2, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier as the static current one only long enough to register
        // this listener, then restores the previous one so other views being built are not
        // affected.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static NavBar2 build(Context context, AttributeSet attrs) {
        NavBar2_ instance = new NavBar2_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        top = hasViews.internalFindViewById(R.id.top);
        ivMenuLeft = ((ImageView) hasViews.internalFindViewById(R.id.ivMenuLeft));
        ivMenuRightTxt = ((TextView) hasViews.internalFindViewById(R.id.ivMenuRightTxt));
        imgMenuRight = hasViews.internalFindViewById(R.id.imgMenuRight);
        root = hasViews.internalFindViewById(R.id.root);
        mTitleTextView = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        if (ivMenuLeft != null) {
            ivMenuLeft.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    NavBar2_.this.onLeftMenuClick(view);
                }

            }
            );
        }
        if (ivMenuRightTxt != null) {
            ivMenuRightTxt.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    NavBar2_.this.onRightMenuClick(view);
                }

            }
            );
        }
        if (imgMenuRight != null) {
            imgMenuRight.setOnClickListener(new OnClickListener() {


                public void onClick(View view) {
                    NavBar2_.this.onRightClick(view);
                }

            }
            );
        }
        init();
    }

}
