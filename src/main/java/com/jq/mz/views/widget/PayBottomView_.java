/*
 * Builds the bottom pay bar from R.layout.view_pay_bottom and binds its child views. Each
 * constructor registers the view with its own OnViewChangedNotifier. The first onFinishInflate
 * then inflates the layout into this view and fires that notifier. The notifier calls
 * onViewChanged, which looks up the children, attaches the select-all click handler and finally
 * calls afterView. The build factories construct the view and run onFinishInflate in one step, for
 * code that creates it without XML.
 */
package com.jq.mz.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayBottomView_ extends PayBottomView
        implements HasViews, OnViewChangedListener {

    /**
     * Set before inflating, so the layout is added at most once however often onFinishInflate is
     * called; later calls only reach super.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PayBottomView_(Context context) {
        super(context);
        init_();
    }

    public PayBottomView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate by hand because no XML inflater will do it for a view created in code;
     * without it the child fields stay null.
     */
    public static PayBottomView build(Context context) {
        PayBottomView_ instance = new PayBottomView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_pay_bottom, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes onViewChangedNotifier_ the current notifier just long enough for the static
     * registration to land on it, then restores the previous one so other views being set up keep
     * theirs.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static PayBottomView build(Context context, AttributeSet attrs) {
        PayBottomView_ instance = new PayBottomView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtTotalMoney = (TextView) hasViews.internalFindViewById(R.id.textView31);
        btnJiesuan = (TextView) hasViews.internalFindViewById(R.id.textView32);
        txtLeft = (TextView) hasViews.internalFindViewById(R.id.txtLeft);
        txtDesFreight = (TextView) hasViews.internalFindViewById(R.id.txtDesFreight);
        relaSelectAll = (RelativeLayout) hasViews.internalFindViewById(R.id.relaSelectAll);
        chechBoxItem = (ImageView) hasViews.internalFindViewById(R.id.chechBoxItem);
        // relaSelectAll is null when the layout has no view with that id, so the handler is
        // attached only when the view exists.
        if (relaSelectAll != null) {
            relaSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectAll();
                }
            });
        }


        // From here txtButton and btnJiesuan refer to the same view.
        txtButton = btnJiesuan ;
        // Runs after every field above is assigned, so afterView can use them; here it is reached
        // only from the guarded first inflation.
        afterView();
    }

}
