/*
 * Inflates adapter_trailer_grid into ActivityProductViewHold and copies the child views into its
 * @ViewById fields. Each constructor registers the instance with its own OnViewChangedNotifier.
 * onFinishInflate then inflates once and fires that notifier, which calls onViewChanged to look up
 * every id. The static build methods construct the view and call onFinishInflate at once, so their
 * result is ready for bind; an instance made from XML is filled when the framework calls
 * onFinishInflate.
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

public final class ActivityProductViewHold_
        extends ActivityProductViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout twice, as when build has already called onFinishInflate
     * and the framework calls it again.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Each instance has its own notifier, so inflating this view triggers only this view's
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ActivityProductViewHold_(Context context) {
        super(context);
        init_();
    }

    public ActivityProductViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ActivityProductViewHold build(Context context) {
        ActivityProductViewHold_ instance = new ActivityProductViewHold_(context);
        // Without this call the fields stay null and bind fails on the first view it touches.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must come before the notification, because onViewChanged looks up the
            // children this adds.
            inflate(getContext(), R.layout.adapter_trailer_grid, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier the static current one so that the registration lands
        // there, then restores whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; the type the caller assigns to decides what the view is cast to.
        return (T) findViewById(id);
    }

    public static ActivityProductViewHold build(Context context, AttributeSet attrs) {
        ActivityProductViewHold_ instance = new ActivityProductViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Looks up ids among the children just inflated. An id absent from the layout leaves its field
     * null, and each cast assumes the layout declares that view type.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        priductImg = (ImageView) hasViews.internalFindViewById(R.id.priductImg);
        textView96 = (TextView) hasViews.internalFindViewById(R.id.textView96);
        textView97 = (TextView) hasViews.internalFindViewById(R.id.textView97);
        mMiddleLineTextView = (MiddleLineTextView) hasViews.internalFindViewById(R.id.mMiddleLineTextView);
        textView99 = (TextView) hasViews.internalFindViewById(R.id.textView99);
        imageView44 = (ImageView) hasViews.internalFindViewById(R.id.imageView44);
        imgWaterMark = (ImageView) hasViews.internalFindViewById(R.id.imgWaterMark);
        relaWaterMark = (RelativeLayout) hasViews.internalFindViewById(R.id.relaWaterMark);
        relaSvip = (RelativeLayout) hasViews.internalFindViewById(R.id.relaSvip);
        imgSvip = (ImageView) hasViews.internalFindViewById(R.id.imgSvip);
        tvSvipPrice = (TextView) hasViews.internalFindViewById(R.id.tvSvipPrice);
        rl_normal = (RelativeLayout) hasViews.internalFindViewById(R.id.relativeLayout5);
        rl_presale = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_presale);//预售
        tv_presale_name = (TextView) hasViews.internalFindViewById(R.id.tv_presale_name);
        tv_presale_arrive_price = (TextView) hasViews.internalFindViewById(R.id.tv_presale_arrive_price);//到手价
        tv_presale_MiddleLine = (MiddleLineTextView) hasViews.internalFindViewById(R.id.tv_presale_MiddleLine);//现价加中间线
        tv_presale_deposit = (TextView) hasViews.internalFindViewById(R.id.tv_presale_deposit);//定金
        tvManageSelf = (TextView) hasViews.internalFindViewById(R.id.tv_manage_self);//自营标签
    }

}
