/*
 * Builds a ready Shop4VH by inflating R.layout.adapter_shop_4_item into itself and assigning its
 * seven view fields, from product image to brand text. Each constructor registers the view with a
 * private OnViewChangedNotifier. The first onFinishInflate inflates and notifies, and
 * onViewChanged then resolves each child by id. Create the view through build when doing so in
 * code, because bind uses every one of these fields.
 */
package com.jq.mz.adapters.viewholder;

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

public final class Shop4VH_
        extends Shop4VH
        implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated at most once, even when onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Shop4VH_(Context context) {
        super(context);
        init_();
    }

    public Shop4VH_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Triggers onFinishInflate directly so the returned view already has its children and fields.
     */
    public static Shop4VH build(Context context) {
        Shop4VH_ instance = new Shop4VH_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // This runs before super, so the parent sees a fully bound view.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_shop_4_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration uses a static current notifier, which is put back straight after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static Shop4VH build(Context context, AttributeSet attrs) {
        Shop4VH_ instance = new Shop4VH_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        priductImg = ((ImageView) hasViews.internalFindViewById(R.id.priductImg));
        textView96 = ((TextView) hasViews.internalFindViewById(R.id.textView96));
        textView97 = ((TextView) hasViews.internalFindViewById(R.id.textView97));
        mMiddleLineTextView = ((MiddleLineTextView) hasViews.internalFindViewById(R.id.mMiddleLineTextView));
        textView99 = ((TextView) hasViews.internalFindViewById(R.id.textView99));
        imageView44 = ((ImageView) hasViews.internalFindViewById(R.id.imageView44));
        tv_brand = ((TextView) hasViews.internalFindViewById(R.id.tv_brand));
    }

}
