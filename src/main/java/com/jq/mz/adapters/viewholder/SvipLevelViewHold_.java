/*
 * Wires SvipLevelViewHold to its layout at runtime. Construction registers this view as the
 * listener on a private OnViewChangedNotifier. The first onFinishInflate inflates
 * adapter_svip_level as children of this view and notifies, so onViewChanged looks up the six
 * annotated views by id and stores them in the parent's fields. Views made in code should come
 * from build, which calls onFinishInflate itself; the fields stay null until that has happened.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SvipLevelViewHold_
        extends SvipLevelViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so later calls skip inflation and only reach the
     * superclass.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public SvipLevelViewHold_(Context context) {
        super(context);
        init_();
    }

    public SvipLevelViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Views created in code get no onFinishInflate from layout inflation, so build calls it to
     * inflate and bind before returning.
     */
    public static SvipLevelViewHold build(Context context) {
        SvipLevelViewHold_ instance = new SvipLevelViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_svip_level, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static SvipLevelViewHold build(Context context, AttributeSet attrs) {
        SvipLevelViewHold_ instance = new SvipLevelViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        llSvipLevel = (LinearLayout) hasViews.internalFindViewById(R.id.ll_svip_level);
        tvTitle = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        tvYuan = (TextView) hasViews.internalFindViewById(R.id.tv_yuan);
        tvNum = (TextView) hasViews.internalFindViewById(R.id.tv_num);
        tvBottom = (TextView) hasViews.internalFindViewById(R.id.tv_bottom);
        tvSaveMoney = (TextView) hasViews.internalFindViewById(R.id.tv_save_money);
    }

}
