/*
 * Generated subclass of PerlityGoodProductViewHold that inflates adapter_perlitygoods into itself
 * and assigns its three @ViewById fields. The constructors register with a private notifier.
 * onFinishInflate, called by build or by the framework, inflates the layout once and fires the
 * notifier, and onViewChanged then looks up the image and both price views by id. Instances made
 * in code should come from build so bind finds the views set.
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

public final class PerlityGoodProductViewHold_
    extends PerlityGoodProductViewHold
    implements HasViews, OnViewChangedListener {


    /**
     * Stops a second inflation when onFinishInflate runs both from build and from the framework
     * for an XML-inflated view.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();



    public PerlityGoodProductViewHold_(Context context) {
        super(context);
        init_();
    }

    public PerlityGoodProductViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Views created in code are not inflated by the framework, so build triggers onFinishInflate
     * itself. Otherwise bind would find null fields.
     */
    public static PerlityGoodProductViewHold build(Context context) {
        PerlityGoodProductViewHold_ instance =new PerlityGoodProductViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_perlitygoods, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static registration targets the current notifier, so this view's notifier is made
        // current for the call and the previous one restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static PerlityGoodProductViewHold build(Context context, AttributeSet attrs) {
        PerlityGoodProductViewHold_ instance =new PerlityGoodProductViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup needs the layout to be inflated already, which onFinishInflate ensures
        // before notifying.
        img_product_pic = ((ImageView) hasViews.internalFindViewById(R.id.img_product_pic));
        tv_product_price = ((TextView) hasViews.internalFindViewById(R.id.tv_product_price));
        tv_product_targetprice = ((TextView) hasViews.internalFindViewById(R.id.tv_product_targetprice));
    }

}
