/*
 * Subclass of TrailerCouponThirdVH that inflates R.layout.adapter_trailer_parentfirst into itself
 * and fills the parent's view fields from that layout. Each constructor registers this instance on
 * its own OnViewChangedNotifier. onFinishInflate then inflates the layout once and fires that
 * notifier, which calls onViewChanged to look up each view by id. The static build methods
 * construct the view and call onFinishInflate at once, so the views are ready when build returns.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TrailerCouponThirdVH_ extends TrailerCouponThirdVH
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that a later call does not inflate the layout or bind
     * the fields a second time.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Private to this instance; init_ registers this object on it, so notifyViewChanged reaches
     * this view's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TrailerCouponThirdVH_(Context context) {
        super(context);
        init_();
    }

    public TrailerCouponThirdVH_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Use this rather than the bare constructor when creating the view in code, because the
     * constructor alone leaves every view field null.
     */
    public static TrailerCouponThirdVH build(Context context) {
        TrailerCouponThirdVH_ instance = new TrailerCouponThirdVH_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_trailer_parentfirst, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registration goes through a static current notifier. So this installs the private notifier
     * just long enough to register this object, then restores the previous one. It runs in the
     * constructor, before onFinishInflate fires the notifier.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The found view is cast to whatever type the caller assigns it to; an id absent from the
     * inflated layout yields null.
     */
    public <T extends View> T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    public static TrailerCouponThirdVH build(Context context, AttributeSet attrs) {
        TrailerCouponThirdVH_ instance = new TrailerCouponThirdVH_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Runs once, right after inflation; any id missing from the layout leaves its field null.
     */
    public void onViewChanged(HasViews hasViews) {
        lineFirst = ((LinearLayout) hasViews.internalFindViewById(R.id.lineFirst));
        txtPriceFirst = ((TextView) hasViews.internalFindViewById(R.id.textView63));
        txtContextFirst = ((TextView) hasViews.internalFindViewById(R.id.textView64));
        btnGetconponFirst = ((TextView) hasViews.internalFindViewById(R.id.textView67));
        lineSecond = ((LinearLayout) hasViews.internalFindViewById(R.id.lineSecond));
        txtPriceSecond = ((TextView) hasViews.internalFindViewById(R.id.textView69));
        txtContextSecond = ((TextView) hasViews.internalFindViewById(R.id.textView70));
        btnGetconponSecond = ((TextView) hasViews.internalFindViewById(R.id.textView71));
        lineThird = ((LinearLayout) hasViews.internalFindViewById(R.id.lineThird));
        txtPriceThird = ((TextView) hasViews.internalFindViewById(R.id.textView73));
        txtContextThird = ((TextView) hasViews.internalFindViewById(R.id.textView74));
        btnGetconponThird = ((TextView) hasViews.internalFindViewById(R.id.textView75));
        relaFirst = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaFirst));
        relaSecond = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaSecond));
        relaThrid = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaThrid));
        relaFirstBg = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaFirstBg));
        relaSecondBg = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaSecondBg));
        relaThirdBg = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaThirdBg));
    }
}
