/*
 * Subclass that inflates adapter_orderdetail into the view and assigns the parent's annotated
 * fields. Each constructor registers the instance as a listener on its own notifier.
 * onFinishInflate inflates the layout once and then notifies, which calls onViewChanged to look up
 * every field by id. The static build methods call onFinishInflate right away, so bind on the
 * returned object finds its fields set.
 */
package com.jq.mz.adapters.viewholder;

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

public final class OrderDetailViewHold_ extends OrderDetailViewHold
    implements HasViews, OnViewChangedListener
{
    /**
     * onFinishInflate can be reached both from build and from the layout inflater when the view is
     * declared in XML. This flag keeps the layout from being inflated into the view more than
     * once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public OrderDetailViewHold_(Context context) {
        super(context);
        init_();
    }

    public OrderDetailViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static OrderDetailViewHold build(Context context) {
        OrderDetailViewHold_ instance = new OrderDetailViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_orderdetail, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener works on the current static notifier. So this view's own
        // notifier is swapped in briefly, and the previous one is restored afterwards so any outer
        // object being built at the same time keeps its own registrations.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    public static OrderDetailViewHold build(Context context, AttributeSet attrs) {
        OrderDetailViewHold_ instance = new OrderDetailViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once, right after inflation. An id missing from the layout leaves that field null,
        // and bind would then fail when it touches it.
        imageView29 = ((ImageView) hasViews.internalFindViewById(R.id.imageView29));
        textView105 = ((TextView) hasViews.internalFindViewById(R.id.textView105));
        textView106 = ((TextView) hasViews.internalFindViewById(R.id.textView106));
        textView107 = ((TextView) hasViews.internalFindViewById(R.id.textView107));
        textView135 = ((TextView) hasViews.internalFindViewById(R.id.textView135));
        textView136 = ((TextView) hasViews.internalFindViewById(R.id.textView136));
        textView137 = ((TextView) hasViews.internalFindViewById(R.id.textView137));
        txtAdditionalcomments = ((TextView) hasViews.internalFindViewById(R.id.txtAdditionalcomments));
        txtBuyagain = ((TextView) hasViews.internalFindViewById(R.id.txtBuyagain));
        rlDeposit = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_deposit);
        tvDeposit = (TextView) hasViews.internalFindViewById(R.id.tv_deposit);
        tvLockProduct = (TextView) hasViews.internalFindViewById(R.id.textViewLockProduct);
        tvSvipNumber = (TextView) hasViews.internalFindViewById(R.id.tvSvipNumber);
        tvSvipcardDes = (TextView) hasViews.internalFindViewById(R.id.tvSvipcardDes);
    }

}
