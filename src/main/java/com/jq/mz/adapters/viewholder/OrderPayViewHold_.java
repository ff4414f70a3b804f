/*
 * Subclass that inflates view_orderpay into the payment row and fills its five view fields. Each
 * constructor hooks the instance to a private notifier. onFinishInflate inflates the layout on its
 * first run only and then fires that notifier, which calls onViewChanged to assign the fields by
 * id. Both build methods call onFinishInflate before returning, so the row is ready for bind.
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

public final class OrderPayViewHold_ extends OrderPayViewHold
    implements HasViews, OnViewChangedListener
{
    /**
     * Stays false until the first onFinishInflate. This keeps a second call, such as the one the
     * layout inflater makes for a view declared in XML, from adding the layout's children again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public OrderPayViewHold_(Context context) {
        super(context);
        init_();
    }

    public OrderPayViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static OrderPayViewHold build(Context context) {
        OrderPayViewHold_ instance = new OrderPayViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_orderpay, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Listener registration targets whichever notifier is currently installed. This instance's
        // notifier is installed only for the call, and the earlier one is put back so other
        // objects under construction are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    public static OrderPayViewHold build(Context context, AttributeSet attrs) {
        OrderPayViewHold_ instance = new OrderPayViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches this view's children through internalFindViewById. A null result
        // would surface later as a failure in bind.
        imgPayimg = ((ImageView) hasViews.internalFindViewById(R.id.imageView20));
        txtPayName = ((TextView) hasViews.internalFindViewById(R.id.textView35));
        checkBox = ((ImageView) hasViews.internalFindViewById(R.id.checkBoxWechat));
        tv_pay_descrip = (TextView) hasViews.internalFindViewById(R.id.tv_pay_descrip);
        tvPreferentialDescrip = (TextView)hasViews.internalFindViewById(R.id.tv_preferential_descrip);
    }

}
