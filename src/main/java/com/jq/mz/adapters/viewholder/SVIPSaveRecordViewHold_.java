/*
 * Produces a SVIPSaveRecordViewHold whose fields point at its inflated children. The constructors
 * register the instance with a private notifier. onFinishInflate inflates adapter_svip_saverecord
 * into the view once and fires the notifier, which calls onViewChanged to look up the frame and
 * four text views. Views made in code must go through build, because only build calls
 * onFinishInflate for them.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SVIPSaveRecordViewHold_
        extends SVIPSaveRecordViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * Stays true after the first inflation, so repeated onFinishInflate calls only reach the
     * superclass.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SVIPSaveRecordViewHold_(Context context) {
        super(context);
        init_();
    }

    public SVIPSaveRecordViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view created with new gets no onFinishInflate from the framework, so build calls it to add
     * the layout and bind the fields before returning.
     */
    public static SVIPSaveRecordViewHold build(Context context) {
        SVIPSaveRecordViewHold_ instance = new SVIPSaveRecordViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_svip_saverecord, this);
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

    public static SVIPSaveRecordViewHold build(Context context, AttributeSet attrs) {
        SVIPSaveRecordViewHold_ instance = new SVIPSaveRecordViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups search this view's own tree; the layout was attached to this view, so each id
        // resolves to a child added by inflate.
        svip = ((FrameLayout) hasViews.internalFindViewById(R.id.svip));
        tvDay = ((TextView) hasViews.internalFindViewById(R.id.tv_day));
        tvContent = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        tvSave = ((TextView) hasViews.internalFindViewById(R.id.tv_save));
        tvMoney = ((TextView) hasViews.internalFindViewById(R.id.tv_money));
    }

}
