/*
 * Generated subclass of FaultCodeClearMenuView that inflates R.layout.menu_fault_code_clear into
 * itself, binds the parent's view fields by id, then calls the parent's init(). The constructor
 * registers this object with its own notifier. onFinishInflate inflates the layout once and fires
 * that notifier, which runs onViewChanged.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FaultCodeClearMenuView_
    extends FaultCodeClearMenuView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate call, so any later call skips inflation and notification
     * and only reaches the parent's method.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FaultCodeClearMenuView_(Context context) {
        super(context);
        init_();
    }

    public FaultCodeClearMenuView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view created in code gets no onFinishInflate call from an XML inflater, so build makes
     * that call itself to inflate the layout and bind the fields before returning.
     */
    public static FaultCodeClearMenuView build(Context context) {
        FaultCodeClearMenuView_ instance = new FaultCodeClearMenuView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.menu_fault_code_clear, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The current notifier is held statically. Swapping in this instance's notifier makes the
        // registration attach to it. Restoring the previous one leaves any enclosing component's
        // notifier in place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's cast or assignment picks T, so a wrong type for the id
        // fails there with ClassCastException.
        return ((T) findViewById(id));
    }

    public static FaultCodeClearMenuView build(Context context, AttributeSet attrs) {
        FaultCodeClearMenuView_ instance = new FaultCodeClearMenuView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs only after inflation, so each lookup searches this view's new children. init()
        // comes last so it sees the bound fields.
        txtCompositive = ((TextView) hasViews.internalFindViewById(R.id.txtCompositive));
        llCompositive = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_compositive));
        mMenuSales = ((BreakCodePreferentialSelectMenu) hasViews.internalFindViewById(R.id.mMenuSales));
        mMenuPrice = ((BreakCodePreferentialSelectMenu) hasViews.internalFindViewById(R.id.mMenuPrice));
        txtSize = ((TextView) hasViews.internalFindViewById(R.id.txtSize));
        ivSize = ((ImageView) hasViews.internalFindViewById(R.id.ivSize));
        llSize = ((LinearLayout) hasViews.internalFindViewById(R.id.llSize));
        init();
    }

}
