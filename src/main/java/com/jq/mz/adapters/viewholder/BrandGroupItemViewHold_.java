/*
 * Subclass of BrandGroupItemViewHold that inflates view_brand_group into itself and assigns its
 * four widgets by id. A constructor registers the view on its own notifier; onFinishInflate
 * inflates the layout once and has that notifier call onViewChanged, which does the lookups. The
 * build methods create the view and call onFinishInflate right away, so it can be bound at once.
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

public final class BrandGroupItemViewHold_ extends BrandGroupItemViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Makes the layout be added only on the first onFinishInflate call.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BrandGroupItemViewHold_(Context context) {
        super(context);
        init_();
    }

    public BrandGroupItemViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static BrandGroupItemViewHold build(Context context) {
        BrandGroupItemViewHold_ instance = new BrandGroupItemViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_brand_group, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The swap and restore around the registration tie this view only to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked generic cast of findViewById; the assignment site decides the type.
        return (T) findViewById(id);
    }

    public static BrandGroupItemViewHold build(Context context, AttributeSet attrs) {
        BrandGroupItemViewHold_ instance = new BrandGroupItemViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Maps the layout ids onto the parent's fields, including the name and price text views.
        ivProductImage = (ImageView) hasViews.internalFindViewById(R.id.ivProductImage);
        productName = (TextView) hasViews.internalFindViewById(R.id.textView203);
        tvProductMoney = (TextView) hasViews.internalFindViewById(R.id.textView211);
        tvTargetPrice = (MiddleLineTextView) hasViews.internalFindViewById(R.id.middleLineTextView2);
    }

}
