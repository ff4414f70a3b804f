/*
 * Subclasses PresellViewHold to inflate adapter_presell_item into itself, fill the parent's view
 * fields by id, and route the cancel and pay clicks to onClickCancelOrder and onClickUnPayOrder.
 * The constructor registers this object on its private notifier. The first onFinishInflate
 * inflates the layout and fires that notifier, which runs onViewChanged. build() calls
 * onFinishInflate before returning, so a built instance has its views ready for bind. Using the
 * constructor alone leaves every view field null until inflation.
 */
package com.jq.mz.adapters.viewholder;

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

public final class PresellViewHold_
    extends PresellViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first inflation so that a second onFinishInflate call, from build() and then from
     * the framework, does not add the layout's children again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PresellViewHold_(Context context) {
        super(context);
        init_();
    }

    public PresellViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PresellViewHold build(Context context) {
        PresellViewHold_ instance = new PresellViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_presell_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Briefly makes this instance's notifier the current one so registerOnViewChangedListener
        // attaches to it, then restores whatever was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "uncast"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a view of the wrong type for its field fails at the assignment in
        // onViewChanged.
        return ((T) findViewById(id));
    }

    public static PresellViewHold build(Context context, AttributeSet attrs) {
        PresellViewHold_ instance = new PresellViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        txtOrderCode = hasViews.internalFindViewById(R.id.textView103);
        txtStatus = hasViews.internalFindViewById(R.id.textView104);
        ivProduct = hasViews.internalFindViewById(R.id.imageView29);
        txtProductName = hasViews.internalFindViewById(R.id.textView105);
        txtProductDes = hasViews.internalFindViewById(R.id.textView106);
        txtProductCount = hasViews.internalFindViewById(R.id.textView107);
        txtPrice = hasViews.internalFindViewById(R.id.textView109);
        txtPriceNeed = hasViews.internalFindViewById(R.id.textView110);
        txtPayTimeEnd = hasViews.internalFindViewById(R.id.textView111);
        txtCancelOrder = hasViews.internalFindViewById(R.id.txtCancelOrder);
        txtUnPay = hasViews.internalFindViewById(R.id.txtUnPay);
        ll_all = hasViews.internalFindViewById(R.id.ll_all);
        // This is null when the inflated layout has no such id, so the click is wired only if the
        // view exists.
        if (txtCancelOrder!= null) {
            txtCancelOrder.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickCancelOrder();
                }

            });
        }
        if (txtUnPay!= null) {
            txtUnPay.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickUnPayOrder();
                }

            });
        }
    }

}
