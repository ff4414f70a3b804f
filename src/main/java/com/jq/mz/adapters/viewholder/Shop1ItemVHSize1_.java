/*
 * Extends Shop1ItemVHSize1 so that it inflates adapter_shop_one_itemsize1 into itself once and
 * then assigns all its row, text and image fields by id. Each constructor registers this object on
 * its own notifier. onFinishInflate inflates and fires that notifier, and the notifier calls
 * onViewChanged to do the lookups. The build factories call onFinishInflate directly, so bind can
 * be used on the returned view at once.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Shop1ItemVHSize1_
    extends Shop1ItemVHSize1
    implements HasViews, OnViewChangedListener
{

    /**
     * Blocks a second inflation when onFinishInflate is reached more than once for the same view.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Shop1ItemVHSize1_(Context context) {
        super(context);
        init_();
    }

    public Shop1ItemVHSize1_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calling onFinishInflate here is what makes a view built in code inflate its layout and get
     * its fields assigned.
     */
    public static Shop1ItemVHSize1 build(Context context) {
        Shop1ItemVHSize1_ instance = new Shop1ItemVHSize1_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The layout is added and the fields are assigned only on the first call, and
        // super.onFinishInflate runs on every call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_shop_one_itemsize1, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to this view's own notifier, which is current only during the call;
        // the previous notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public < T extends View > T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static Shop1ItemVHSize1 build(Context context, AttributeSet attrs) {
        Shop1ItemVHSize1_ instance = new Shop1ItemVHSize1_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up in the children just inflated; a field stays null if its id is
        // not found in that layout.
        shop_oneitem_rl = hasViews.internalFindViewById(R.id.shop_oneitem_rl);
        shop_oneitem_rl1 = hasViews.internalFindViewById(R.id.shop_oneitem_rl1);
        shop_oneitem_rl2 = hasViews.internalFindViewById(R.id.shop_oneitem_rl2);
        shop_oneitem_rl3 = hasViews.internalFindViewById(R.id.shop_oneitem_rl3);
        shop_oneitem_text = hasViews.internalFindViewById(R.id.shop_oneitem_text);
        shop_oneitem_money = hasViews.internalFindViewById(R.id.shop_oneitem_money);
        shop_oneitem_text1 = hasViews.internalFindViewById(R.id.shop_oneitem_text1);
        shop_oneitem_money1 = hasViews.internalFindViewById(R.id.shop_oneitem_money1);
        shop_oneitem_text2 = hasViews.internalFindViewById(R.id.shop_oneitem_text2);
        shop_oneitem_money2 = hasViews.internalFindViewById(R.id.shop_oneitem_money2);
        shop_oneitem_text3 = hasViews.internalFindViewById(R.id.shop_oneitem_text3);
        shop_oneitem_money3 = hasViews.internalFindViewById(R.id.shop_oneitem_money3);
        imageView61 = hasViews.internalFindViewById(R.id.imageView61);
    }

}
