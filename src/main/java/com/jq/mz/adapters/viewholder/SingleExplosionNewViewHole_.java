/*
 * Makes SingleExplosionNewViewHole usable by inflating R.layout.adapter_singlexplo_new into itself
 * and assigning each @ViewById field by id. Construction registers this object with its own
 * OnViewChangedNotifier. onFinishInflate later inflates once and fires that notifier, which calls
 * onViewChanged to look the views up. Both static build methods run the two steps back to back, so
 * callers get a filled view without any XML parent.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingleExplosionNewViewHole_ extends SingleExplosionNewViewHole implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so the layout is inflated and the fields bound only once, even though
     * build calls it directly and the framework can call it again for a view created from XML.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SingleExplosionNewViewHole_(Context context) {
        super(context);
        init_();
    }

    public static SingleExplosionNewViewHole build(Context context) {
        SingleExplosionNewViewHole_ instance = new SingleExplosionNewViewHole_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_singlexplo_new, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps this instance's notifier in as the current static one, registers this as its
        // listener, then restores the previous one, so the registration lands only on
        // onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view whose type differs from the field fails with ClassCastException
        // at the assignment in onViewChanged, not here.
        return (T) findViewById(id);
    }

    public SingleExplosionNewViewHole_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SingleExplosionNewViewHole build(Context context, AttributeSet attrs) {
        SingleExplosionNewViewHole_ instance = new SingleExplosionNewViewHole_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        ivPordct = (ImageView) hasViews.internalFindViewById(R.id.ivPordct);
        tvProductName = (TextView) hasViews.internalFindViewById(R.id.tvProductName);
        tvDiscount = (TextView) hasViews.internalFindViewById(R.id.textView99);
        tvLastTime = (TextView) hasViews.internalFindViewById(R.id.textView81);
        tvSalePrice = (TextView) hasViews.internalFindViewById(R.id.textView77);
        tvTargertPrice = (MiddleLineTextView) hasViews.internalFindViewById(R.id.textView82);
        tvSubmit = (TextView) hasViews.internalFindViewById(R.id.textView78);
        ivSaleOut = (ImageView) hasViews.internalFindViewById(R.id.imageView44);
        ivStockEmpty = (ImageView) hasViews.internalFindViewById(R.id.ivStockEmpty);
        relaSvip = (RelativeLayout) hasViews.internalFindViewById(R.id.relaSvip);
        imgSvip = (ImageView) hasViews.internalFindViewById(R.id.imgSvip);
        tvSvipPrice = (TextView) hasViews.internalFindViewById(R.id.tvSvipPrice);
    }

}
