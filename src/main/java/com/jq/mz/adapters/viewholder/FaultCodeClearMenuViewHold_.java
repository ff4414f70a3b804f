/*
 * Connects FaultCodeClearMenuViewHold to adapter_fault_code_clear_menu_bottom. Construction
 * registers the instance on a private notifier, onFinishInflate inflates the layout once and fires
 * that notifier, and onViewChanged binds menuView. build chains the constructor and inflation, and
 * bind must come after, since it calls menuView directly.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.jq.mz.views.widget.FaultCodeClearMenuView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FaultCodeClearMenuViewHold_
        extends FaultCodeClearMenuViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * Skips inflation on a repeat onFinishInflate call, such as the framework's call after build
     * has already run.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FaultCodeClearMenuViewHold_(Context context) {
        super(context);
        init_();
    }

    public FaultCodeClearMenuViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static FaultCodeClearMenuViewHold build(Context context) {
        FaultCodeClearMenuViewHold_ instance = new FaultCodeClearMenuViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_fault_code_clear_menu_bottom, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Restoring the previous notifier keeps this registration local to the instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller assigns.
        return ((T) findViewById(id));
    }

    public static FaultCodeClearMenuViewHold build(Context context, AttributeSet attrs) {
        FaultCodeClearMenuViewHold_ instance = new FaultCodeClearMenuViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A layout without mMenuView leaves menuView null, and the next bind throws
        // NullPointerException.
        menuView = ((FaultCodeClearMenuView) hasViews.internalFindViewById(R.id.mMenuView));
    }

}
