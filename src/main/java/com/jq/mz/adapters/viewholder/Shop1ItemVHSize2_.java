/*
 * Builds a ready Shop1ItemVHSize2 by inflating R.layout.adapter_shop_one_itemsize2 into itself and
 * filling the parent's fields with the inflated children. The constructors register this object as
 * a listener on its own OnViewChangedNotifier. onFinishInflate then inflates the layout once and
 * fires that notifier, which calls onViewChanged to look up each child by id. Code that creates
 * the view directly should use a build method, because a bare constructor leaves every field null
 * until onFinishInflate runs.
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

public final class Shop1ItemVHSize2_
        extends Shop1ItemVHSize2
        implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is added only once; a second inflate would append
     * duplicate children and rebind the fields to the new copies.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Shop1ItemVHSize2_(Context context) {
        super(context);
        init_();
    }

    public Shop1ItemVHSize2_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * A view made in code gets no onFinishInflate call from an inflater, so this calls it by hand
     * and returns an already bound view.
     */
    public static Shop1ItemVHSize2 build(Context context) {
        Shop1ItemVHSize2_ instance = new Shop1ItemVHSize2_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The flag is checked before super, so children exist and fields are set by the time the
     * parent's onFinishInflate runs.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_shop_one_itemsize2, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes through a process-wide current notifier, so the instance's own
        // notifier is swapped in, this view is registered, and the previous notifier is restored
        // so other registrations are left alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static Shop1ItemVHSize2 build(Context context, AttributeSet attrs) {
        Shop1ItemVHSize2_ instance = new Shop1ItemVHSize2_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * The cast to T is unchecked, so a child of the wrong type fails only at the caller's cast,
     * and an unknown id gives null.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Any id absent from the layout leaves its field null for later binding code.
     */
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
