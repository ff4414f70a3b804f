/*
 * Builds NewExclusiveViewHold by inflating adapter_new_exclusive into itself, assigning its four
 * view fields and wiring clicks. Construction registers the view on its own notifier.
 * onFinishInflate, called by build() or by the framework, inflates once and fires the notifier,
 * and onViewChanged then looks up the children and attaches click listeners. The get button and
 * the arrow icon both lead to the same seeDetail call on the parent.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewExclusiveViewHold_
        extends NewExclusiveViewHold
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NewExclusiveViewHold_(Context context) {
        super(context);
        init_();
    }

    public NewExclusiveViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static NewExclusiveViewHold build(Context context) {
        NewExclusiveViewHold_ instance = new NewExclusiveViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static NewExclusiveViewHold build(Context context, AttributeSet attrs) {
        NewExclusiveViewHold_ instance = new NewExclusiveViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and notifies, so the children and click listeners are not
        // set up twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_new_exclusive, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier only for registration and restores the previous one
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_title = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        tvInfo = (TextView) hasViews.internalFindViewById(R.id.tv_info);
        tvGet = (TextView) hasViews.internalFindViewById(R.id.tv_get);
        ivGoto = (ImageView) hasViews.internalFindViewById(R.id.iv_goto);
        // Each listener is attached only when its view exists in the inflated layout, so a layout
        // without that id leaves the view null instead of throwing.
        if (tvGet != null) {
            tvGet.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewExclusiveViewHold_.this.seeDetail();
                }
            });
        }
        if (ivGoto != null) {
            ivGoto.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewExclusiveViewHold_.this.seeDetail();
                }
            });
        }
    }
}
