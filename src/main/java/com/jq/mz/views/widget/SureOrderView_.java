/*
 * Companion subclass that inflates adapter_sureorder into the view once and fills SureOrderView's
 * fields. The constructor registers this view with its own notifier. The first onFinishInflate
 * inflates the layout and has the notifier call onViewChanged, which looks up each id. The build
 * factories call onFinishInflate themselves, since constructing in code does not trigger it.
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

public final class SureOrderView_
        extends SureOrderView
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when both XML inflation and a build factory reach
     * onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SureOrderView_(Context context) {
        super(context);
        init_();
    }

    public SureOrderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SureOrderView build(Context context) {
        SureOrderView_ instance = new SureOrderView_(context);
        // Views made in code never get onFinishInflate from an inflater, so it is called here to
        // inflate and fill the fields.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_sureorder, this);
            // Fires onViewChanged on this view now that the children exist.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier only while registering, then restores the previous one
        // so other views' registrations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Cast to the caller's type. A wrong id/type pairing fails with ClassCastException at the
        // assignment.
        return (T) findViewById(id);
    }

    public static SureOrderView build(Context context, AttributeSet attrs) {
        SureOrderView_ instance = new SureOrderView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id and cast. The ids are the same ones named in the parent's
        // @ViewById annotations.
        productImg = (ImageView) hasViews.internalFindViewById(R.id.productImg);
        productName = (TextView) hasViews.internalFindViewById(R.id.textView51);
        productColor = (TextView) hasViews.internalFindViewById(R.id.textView53);
        productNumber = (TextView) hasViews.internalFindViewById(R.id.textView56);
        productMoney = (TextView) hasViews.internalFindViewById(R.id.textView58);
        relaShowProduct = (RelativeLayout) hasViews.internalFindViewById(R.id.relaShowProduct);
        imageView22 = (ImageView) hasViews.internalFindViewById(R.id.imageView22);
        txtStockDes = (TextView) hasViews.internalFindViewById(R.id.textView55);
        imageView44 = (ImageView) hasViews.internalFindViewById(R.id.imageView44);
        relaItemTop = (RelativeLayout) hasViews.internalFindViewById(R.id.relaItemTop);
        txtFreightDes = (TextView) hasViews.internalFindViewById(R.id.txtFreightDes);
        imgQuestion = (ImageView) hasViews.internalFindViewById(R.id.imgQuestion);
        txtDepositDes = (TextView) hasViews.internalFindViewById(R.id.textView57);
        tvBindSvip = (TextView) hasViews.internalFindViewById(R.id.tvBindSvip);
        rlSvipMarking = (RelativeLayout) hasViews.internalFindViewById(R.id.rlSvipMarking);
        ivSvipcard = (ImageView) hasViews.internalFindViewById(R.id.ivSvipcard);
        tvSvipcard = (TextView) hasViews.internalFindViewById(R.id.tvSvipcard);
        tvSvipPrice = (TextView) hasViews.internalFindViewById(R.id.tvSvipPrice);
        tvSvipcardDes = (TextView) hasViews.internalFindViewById(R.id.tvSvipcardDes);
    }

}
