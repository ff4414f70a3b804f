/*
 * Builds a ready Shop1ItemVH, inflating R.layout.adapter_shop_one_item into the view itself and
 * assigning the inherited layout and text fields from the result. Each constructor registers the
 * view with a private OnViewChangedNotifier. The first onFinishInflate inflates the layout and
 * fires that notifier, and the notifier's callback onViewChanged resolves the children by id.
 * Views created in code should come from build, since the constructors alone never inflate
 * anything.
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

public final class Shop1ItemVH_
        extends Shop1ItemVH
        implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so later calls skip inflating; repeating it would add a
     * second set of children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Shop1ItemVH_(Context context) {
        super(context);
        init_();
    }

    public Shop1ItemVH_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Calls onFinishInflate itself because no inflater does so for a view constructed directly, so
     * the fields are bound on return.
     */
    public static Shop1ItemVH build(Context context) {
        Shop1ItemVH_ instance = new Shop1ItemVH_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflation and notification happen before super, so the parent's onFinishInflate already
        // sees the children and bound fields.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_shop_one_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The register call targets a static current notifier, so this briefly makes the private
        // notifier current and then puts the old one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static Shop1ItemVH build(Context context, AttributeSet attrs) {
        Shop1ItemVH_ instance = new Shop1ItemVH_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * This is an unchecked cast: a mismatched type only fails where the result is cast, and a
     * missing id returns null.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        shop_oneitem_rl = ((RelativeLayout) hasViews.internalFindViewById(R.id.shop_oneitem_rl));
        shop_oneitem_rl1 = ((RelativeLayout) hasViews.internalFindViewById(R.id.shop_oneitem_rl1));
        shop_oneitem_rl2 = ((RelativeLayout) hasViews.internalFindViewById(R.id.shop_oneitem_rl2));
        shop_oneitem_rl3 = ((RelativeLayout) hasViews.internalFindViewById(R.id.shop_oneitem_rl3));
        shop_oneitem_text = ((TextView) hasViews.internalFindViewById(R.id.shop_oneitem_text));
        shop_oneitem_money = ((TextView) hasViews.internalFindViewById(R.id.shop_oneitem_money));
        shop_oneitem_text1 = ((TextView) hasViews.internalFindViewById(R.id.shop_oneitem_text1));
        shop_oneitem_money1 = ((TextView) hasViews.internalFindViewById(R.id.shop_oneitem_money1));
        shop_oneitem_text2 = ((TextView) hasViews.internalFindViewById(R.id.shop_oneitem_text2));
        shop_oneitem_money2 = ((TextView) hasViews.internalFindViewById(R.id.shop_oneitem_money2));
        shop_oneitem_text3 = ((TextView) hasViews.internalFindViewById(R.id.shop_oneitem_text3));
        shop_oneitem_money3 = ((TextView) hasViews.internalFindViewById(R.id.shop_oneitem_money3));
        imageView61 = ((ImageView) hasViews.internalFindViewById(R.id.imageView61));
    }

}
