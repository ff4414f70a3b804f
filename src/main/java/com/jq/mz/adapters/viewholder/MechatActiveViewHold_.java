/*
 * Inflates R.layout.adapter_home_view_bottom_new into a MechatActiveViewHold, binds its four views
 * and then runs the parent's afterView() setup. build() calls onFinishInflate(), which inflates
 * once and notifies the notifier that init_() registered this object on. onViewChanged() then
 * assigns the fields and calls afterView(). That order matters: afterView() dereferences
 * mHoRecyclerVIew and img_entrypic, and bind() relies on hoAdapter, which afterView() creates.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MechatActiveViewHold_
    extends MechatActiveViewHold
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MechatActiveViewHold_(Context context) {
        super(context);
        init_();
    }

    public MechatActiveViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MechatActiveViewHold build(Context context) {
        MechatActiveViewHold_ instance = new MechatActiveViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Runs inflation and the view callback only on the first call. Because of this,
        // afterView() is not repeated and the grid does not collect a second item decoration.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_home_view_bottom_new, this);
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
        return ((T) findViewById(id));
    }

    public static MechatActiveViewHold build(Context context, AttributeSet attrs) {
        MechatActiveViewHold_ instance = new MechatActiveViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        img_entrypic = ((ImageView) hasViews.internalFindViewById(R.id.img_entrypic));
        tv_lasttime = ((TextView) hasViews.internalFindViewById(R.id.tv_lasttime));
        mHoRecyclerVIew = ((RecyclerView) hasViews.internalFindViewById(R.id.mHoRecyclerVIew));
        rlLastTime = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_lastTime));
        // Called after all four assignments, because afterView() uses the bound views.
        afterView();
    }

}
