/*
 * Inflates item_addcomment_bottom into AddCommentShopViewHold and fills its two rating bars and
 * two labels. The constructors register with a private notifier, onFinishInflate inflates and
 * notifies once, and onViewChanged performs the lookups. build does all of this before returning,
 * so bind can be called on the result.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jq.mz.R;
import com.willy.ratingbar.ScaleRatingBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddCommentShopViewHold_ extends AddCommentShopViewHold implements HasViews, OnViewChangedListener {

    /**
     * Set before inflating, so a repeated onFinishInflate does not add a second copy of the
     * layout.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AddCommentShopViewHold_(Context context) {
        super(context);
        init_();
    }

    public AddCommentShopViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static AddCommentShopViewHold build(Context context) {
        AddCommentShopViewHold_ instance = new AddCommentShopViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The layout and lookups run once per instance; super.onFinishInflate still runs on each
        // call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_addcomment_bottom, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier hands back the notifier it displaced, and putting that back after
        // registering ties this listener to the instance's own notifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static AddCommentShopViewHold build(Context context, AttributeSet attrs) {
        AddCommentShopViewHold_ instance = new AddCommentShopViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume the layout declares these ids with these types; a missing id leaves its
        // field null, and bind then fails on it.
        rb_seller_rate = (ScaleRatingBar) hasViews.internalFindViewById(R.id.rb_seller_rate);
        tv_seller = (TextView) hasViews.internalFindViewById(R.id.tv_seller);
        rb_logistics_rate = (ScaleRatingBar) hasViews.internalFindViewById(R.id.rb_logistics_rate);
        tv_logistics = (TextView) hasViews.internalFindViewById(R.id.tv_logistics);
    }

}
