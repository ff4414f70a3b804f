/*
 * Concrete FindFunRecommendViewHold that inflates adapter_find_fun_recommend into itself and fills
 * its seven @ViewById fields, including the ll_root layout whose width bind changes. The
 * constructors register the view with its own OnViewChangedNotifier. onFinishInflate inflates once
 * and fires that notifier, which runs onViewChanged to look up the views. The build factories call
 * onFinishInflate directly, so the card is usable as soon as it is returned.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FindFunRecommendViewHold_
    extends FindFunRecommendViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated a second time if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FindFunRecommendViewHold_(Context context) {
        super(context);
        init_();
    }

    public FindFunRecommendViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Code-built views never receive onFinishInflate from the framework, so the factory triggers
     * it to inflate and fill the fields.
     */
    public static FindFunRecommendViewHold build(Context context) {
        FindFunRecommendViewHold_ instance = new FindFunRecommendViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_find_fun_recommend, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Swaps in this view's notifier only for the registration call, then restores the previous
     * notifier.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the type the caller expects; a wrong type throws ClassCastException at
        // the assignment.
        return ((T) findViewById(id));
    }

    public static FindFunRecommendViewHold build(Context context, AttributeSet attrs) {
        FindFunRecommendViewHold_ instance = new FindFunRecommendViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once, right after inflation; bind relies on every one of these fields, llRool
        // included, being found in the layout.
        tvContent = hasViews.internalFindViewById(R.id.tvContent);
        ivPic = hasViews.internalFindViewById(R.id.iv_pic);
        ivHead = hasViews.internalFindViewById(R.id.iv_head);
        tvNick = hasViews.internalFindViewById(R.id.tv_nick);
        ivLike = hasViews.internalFindViewById(R.id.iv_like);
        tvLikeNum = hasViews.internalFindViewById(R.id.tv_like_num);
        llRool = hasViews.internalFindViewById(R.id.ll_root);
    }

}
