/*
 * Puts the shopping-cart pay bar's layout inside a ShoppingCartPayBottomView, fills in its view
 * fields and hooks up the select-all click. Each constructor registers this object with its own
 * OnViewChangedNotifier. onFinishInflate inflates view_shoppingcart_pay_bottom into this view,
 * then notifies the notifier, which calls onViewChanged to look up the children, attach the
 * listener and run afterView. Views made in code do not get onFinishInflate from inflation, so
 * both build factories call it themselves.
 */
package com.jq.mz.views;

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

public final class ShoppingCartPayBottomView_
    extends ShoppingCartPayBottomView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes the layout inflate only once, even if onFinishInflate is called both by build and
     * again later; super.onFinishInflate still runs on every call.
     */
    private boolean alreadyInflated_ = false;

    public ShoppingCartPayBottomView_(Context context) {
        super(context);
        init_();
    }

    public ShoppingCartPayBottomView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static ShoppingCartPayBottomView build(Context context) {
        ShoppingCartPayBottomView_ instance = new ShoppingCartPayBottomView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_shoppingcart_pay_bottom, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the notifier it replaces, so the static registration attaches
        // this view to its own notifier, and then the previous notifier is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails only where the caller casts the
        // result.
        return (T)findViewById(id);
    }

    public static ShoppingCartPayBottomView build(Context context, AttributeSet attrs) {
        ShoppingCartPayBottomView_ instance = new ShoppingCartPayBottomView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null, since findViewById returns null.
        txtTotalMoney = ((TextView) hasViews.internalFindViewById(R.id.textView31));
        btnJiesuan = ((TextView) hasViews.internalFindViewById(R.id.textView32));
        txtLeft = ((TextView) hasViews.internalFindViewById(R.id.txtLeft));
        txtDesFreight = ((TextView) hasViews.internalFindViewById(R.id.txtDesFreight));
        relaSelectAll = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaSelectAll));
        chechBoxItem = ((ImageView) hasViews.internalFindViewById(R.id.chechBoxItem));
        if (relaSelectAll!= null) {
            relaSelectAll.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShoppingCartPayBottomView_.this.selectAll();
                }

            }
            );
        }
        // txtButton and btnJiesuan end up as two fields for the same TextView.
        txtButton = btnJiesuan;
        // Runs only after every field above is assigned, so afterView sees the bound views.
        afterView();
    }

}
