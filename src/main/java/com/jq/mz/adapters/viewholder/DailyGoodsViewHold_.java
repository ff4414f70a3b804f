/*
 * Inflates adapter_daily_goods into a DailyGoodsViewHold and assigns its seven view fields. The
 * constructor registers the view on its own notifier, onFinishInflate inflates once and notifies,
 * and onViewChanged looks up every field by id. Both static build methods call onFinishInflate
 * themselves, so the card can be bound as soon as build returns.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DailyGoodsViewHold_
        extends DailyGoodsViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation if onFinishInflate is called again, whether by build or by the
     * framework after XML inflation.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DailyGoodsViewHold_(Context context) {
        super(context);
        init_();
    }

    public DailyGoodsViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static DailyGoodsViewHold build(Context context) {
        DailyGoodsViewHold_ instance = new DailyGoodsViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_daily_goods, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Installs this view's notifier just long enough to register the view as its listener, then
     * restores the previous notifier. This keeps the registration tied to this instance.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
            "unchecked",
            "unused"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. Each cast in onViewChanged must name the real class in the
        // layout, such as MiddleLineTextView for tvMidPrice, or it throws ClassCastException.
        return ((T) findViewById(id));
    }

    public static DailyGoodsViewHold build(Context context, AttributeSet attrs) {
        DailyGoodsViewHold_ instance = new DailyGoodsViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field bind touches is set here. A missing id leaves that field null and makes bind
        // fail.
        ivPordct = (ImageView) hasViews.internalFindViewById(R.id.ivPordct);
        tvProductName = (TextView) hasViews.internalFindViewById(R.id.tvProductName);
        tvProductDec = (TextView) hasViews.internalFindViewById(R.id.tvProductDec);
        tvPrice = (TextView) hasViews.internalFindViewById(R.id.tvPrice);
        tvMidPrice = (MiddleLineTextView) hasViews.internalFindViewById(R.id.tvMidPrice);
        llGoods = (LinearLayout) hasViews.internalFindViewById(R.id.llGoods);
        tvGoodsNum = (TextView) hasViews.internalFindViewById(R.id.tvGoodsNum);
    }

}
