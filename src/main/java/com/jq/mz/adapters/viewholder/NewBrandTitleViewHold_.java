/*
 * Builds NewBrandTitleViewHold by inflating view_new_brand_title_layout into itself, assigning
 * mRoot and then running afterView, which stretches mRoot to the screen width. Construction
 * registers the view on its own notifier, and onFinishInflate inflates once and fires it. As a
 * result, mRoot is set only after build() or framework inflation completes.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewBrandTitleViewHold_
        extends NewBrandTitleViewHold
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NewBrandTitleViewHold_(Context context) {
        super(context);
        init_();
    }

    public NewBrandTitleViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static NewBrandTitleViewHold build(Context context) {
        NewBrandTitleViewHold_ instance = new NewBrandTitleViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static NewBrandTitleViewHold build(Context context, AttributeSet attrs) {
        NewBrandTitleViewHold_ instance = new NewBrandTitleViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflation and notification happen only on the first call; later calls go straight to
        // super.onFinishInflate.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_new_brand_title_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this instance's notifier only while registering, then puts back the previous
        // one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Plain findViewById on this view, which onViewChanged reaches through the HasViews
        // interface.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // mRoot must be assigned before afterView, which reads its layout params.
        mRoot = (LinearLayout) hasViews.internalFindViewById(R.id.mRoot);
        afterView();
    }
}
