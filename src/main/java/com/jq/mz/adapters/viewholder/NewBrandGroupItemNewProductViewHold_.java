/*
 * Supplies a NewBrandGroupItemNewProductViewHold with its layout view_newbrandgroup_item_new and
 * its five view fields. Construction registers the view as a listener on a private notifier.
 * onFinishInflate inflates the layout once and fires that notifier, whose callback onViewChanged
 * looks up the fields. bind reads cvPic's layout params, so it depends on this lookup having run.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jq.mz.R;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewBrandGroupItemNewProductViewHold_
    extends NewBrandGroupItemNewProductViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps onFinishInflate from inflating the layout a second time on repeated calls.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NewBrandGroupItemNewProductViewHold_(Context context) {
        super(context);
        init_();
    }

    public NewBrandGroupItemNewProductViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate directly, so a view made in code is inflated and its fields are set
     * before it is returned.
     */
    public static NewBrandGroupItemNewProductViewHold build(Context context) {
        NewBrandGroupItemNewProductViewHold_ instance = new NewBrandGroupItemNewProductViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_newbrandgroup_item_new, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Briefly makes this view's notifier current so the listener registration attaches to it, then
     * restores the earlier notifier.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static NewBrandGroupItemNewProductViewHold build(Context context, AttributeSet attrs) {
        NewBrandGroupItemNewProductViewHold_ instance = new NewBrandGroupItemNewProductViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The casts require cv_pic to be a CardView and tv_product_targetprice to be a
     * MiddleLineTextView in the layout.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        productImg = ((ImageView) hasViews.internalFindViewById(R.id.productImg));
        tv_product_price = ((TextView) hasViews.internalFindViewById(R.id.tv_product_price));
        tv_product_targetprice = ((MiddleLineTextView) hasViews.internalFindViewById(R.id.tv_product_targetprice));
        tv_name = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        cvPic = ((CardView) hasViews.internalFindViewById(R.id.cv_pic));
    }
}
