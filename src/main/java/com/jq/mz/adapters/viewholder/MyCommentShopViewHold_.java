/*
 * Builds a MyCommentShopViewHold whose rating bar fields are looked up after its layout is
 * inflated. Each constructor registers the instance as a view-change listener on its own notifier.
 * onFinishInflate then inflates item_mycomment_bottom once and fires that notifier, which calls
 * onViewChanged to fill the fields. The build factories call onFinishInflate right after
 * construction, so code that creates the view in Java gets a ready instance.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jq.mz.R;
import com.willy.ratingbar.ScaleRatingBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyCommentShopViewHold_
    extends MyCommentShopViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first inflation so that later onFinishInflate calls, from build or from the
     * framework after XML inflation, do not add the layout's children again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MyCommentShopViewHold_(Context context) {
        super(context);
        init_();
    }

    public MyCommentShopViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static MyCommentShopViewHold build(Context context) {
        MyCommentShopViewHold_ instance = new MyCommentShopViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_mycomment_bottom, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current only long enough to register the listener on it,
        // then puts back the previous one. Registration therefore lands on this view's own
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static MyCommentShopViewHold build(Context context, AttributeSet attrs) {
        MyCommentShopViewHold_ instance = new MyCommentShopViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts require these ids to be ScaleRatingBar views in the inflated layout. An id
        // that is absent leaves its field null.
        rb_seller_rate = ((ScaleRatingBar) hasViews.internalFindViewById(R.id.rb_seller_rate));
        rb_logistics_rate = ((ScaleRatingBar) hasViews.internalFindViewById(R.id.rb_logistics_rate));
    }
}
