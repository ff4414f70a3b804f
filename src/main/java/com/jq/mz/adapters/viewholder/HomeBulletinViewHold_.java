/*
 * Inflates the bulletin layout into itself and fills the annotated view fields of
 * HomeBulletinViewHold. Construction registers this object with its own OnViewChangedNotifier.
 * onFinishInflate then inflates the layout once and fires that notifier, which calls onViewChanged
 * to look up each view by id and finally run afterView. The build factories are for creating the
 * view from code, where the framework would not call onFinishInflate itself.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeBulletinViewHold_
    extends HomeBulletinViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate, so the layout is inflated only once even if
     * onFinishInflate runs both from build and from the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeBulletinViewHold_(Context context) {
        super(context);
        init_();
    }

    public HomeBulletinViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static HomeBulletinViewHold build(Context context) {
        HomeBulletinViewHold_ instance = new HomeBulletinViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_bulletin_layout, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the static current one just long enough to register, then
        // restores the previous notifier so that other views being set up are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static HomeBulletinViewHold build(Context context, AttributeSet attrs) {
        HomeBulletinViewHold_ instance = new HomeBulletinViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        marqueeView = ((ViewFlipper) hasViews.internalFindViewById(R.id.marquee_view));
        ivTitle = ((ImageView) hasViews.internalFindViewById(R.id.iv_pic));
        txtSearchMsg = ((EditText) hasViews.internalFindViewById(R.id.txtSearchMsg));
        // Runs after all three fields are assigned, so afterView can rely on them.
        afterView();
    }

}
