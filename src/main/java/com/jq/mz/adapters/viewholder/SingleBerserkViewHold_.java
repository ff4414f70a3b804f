/*
 * Generated AndroidAnnotations subclass that inflates adapter_singlebarse and assigns the eight
 * view fields of SingleBerserkViewHold. Each constructor registers the instance on its own
 * notifier. The first onFinishInflate inflates the layout and fires the notifier, and
 * onViewChanged then looks up every field by id. Views made in code must come from build, which
 * calls onFinishInflate itself because the framework only does so after XML inflation.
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

public final class SingleBerserkViewHold_ extends SingleBerserkViewHold
    implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SingleBerserkViewHold_(Context context) {
        super(context);
        init_();
    }

    public SingleBerserkViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SingleBerserkViewHold build(Context context) {
        SingleBerserkViewHold_ instance = new SingleBerserkViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being inflated twice when both build and the framework
        // call onFinishInflate.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_singlebarse, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration targets the current notifier, so this instance's notifier is swapped in for
        // the call and the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static SingleBerserkViewHold build(Context context, AttributeSet attrs) {
        SingleBerserkViewHold_ instance = new SingleBerserkViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView5 = (ImageView) hasViews.internalFindViewById(R.id.imageView5);
        // Field names and ids differ here: textView10, textView8 and textView9 fill the discount,
        // sale price and tag price fields.
        txtDiscount = (TextView) hasViews.internalFindViewById(R.id.textView10);
        lastTiME = (TextView) hasViews.internalFindViewById(R.id.lastTiME);
        salePrice = (TextView) hasViews.internalFindViewById(R.id.textView8);
        tagPrice = (TextView) hasViews.internalFindViewById(R.id.textView9);
        iconImg = (ImageView) hasViews.internalFindViewById(R.id.imageView6);
        goodsTitle = (TextView) hasViews.internalFindViewById(R.id.goodsTitle);
        imageView21 = (ImageView) hasViews.internalFindViewById(R.id.imageView21);
    }

}
