/*
 * Concrete AddGoodsItemViewHold that inflates adapter_add_goods into itself and fills the
 * @ViewById fields through the AndroidAnnotations OnViewChangedNotifier. Each constructor
 * registers this view with its own notifier. onFinishInflate inflates the layout once and fires
 * that notifier, which calls onViewChanged to look up the child views. Both build factories call
 * onFinishInflate straight away, so a view made in code has its fields set before bind is called.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddGoodsItemViewHold_
    extends AddGoodsItemViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Lets repeated onFinishInflate calls inflate the layout and look up the views only on the
     * first call.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AddGoodsItemViewHold_(Context context) {
        super(context);
        init_();
    }

    public AddGoodsItemViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view created in code gets no onFinishInflate from the framework, so the factory calls it
     * to inflate and fill the fields before returning.
     */
    public static AddGoodsItemViewHold build(Context context) {
        AddGoodsItemViewHold_ instance = new AddGoodsItemViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_add_goods, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this instance's notifier the current one just long enough to register this view, then
     * restores the previous one, so the registration lands on onViewChangedNotifier_.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller assigns to; a mismatched field type fails
        // with ClassCastException at the assignment.
        return ((T) findViewById(id));
    }

    public static AddGoodsItemViewHold build(Context context, AttributeSet attrs) {
        AddGoodsItemViewHold_ instance = new AddGoodsItemViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs from notifyViewChanged right after inflation; an id missing from the layout leaves
        // its field null, and bind would then throw on it.
        ivPic = hasViews.internalFindViewById(R.id.iv_pic);
        tvProductName = hasViews.internalFindViewById(R.id.tv_product_name);
        saleMoney = hasViews.internalFindViewById(R.id.saleMoney);
        originalMoney = hasViews.internalFindViewById(R.id.originalMoney);
        ivAdd = hasViews.internalFindViewById(R.id.iv_add);
        ivRemove = hasViews.internalFindViewById(R.id.iv_remove);
        tvProductEstimateCommission = hasViews.internalFindViewById(R.id.tv_product_estimate_commission);
    }

}
