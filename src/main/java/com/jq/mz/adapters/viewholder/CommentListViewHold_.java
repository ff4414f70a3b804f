/*
 * Subclass that builds CommentListViewHold from item_comment_list and assigns its thirteen
 * annotated view fields. Both constructors take an Activity, matching the parent, and register
 * this instance with its own OnViewChangedNotifier. onFinishInflate inflates once and fires that
 * notifier, which calls onViewChanged to look up every view by id. Until then the fields are null,
 * so bind must follow build or XML inflation.
 */
package com.jq.mz.adapters.viewholder;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.willy.ratingbar.ScaleRatingBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommentListViewHold_
        extends CommentListViewHold
        implements HasViews, OnViewChangedListener
{

    /**
     * Set before inflating, so a second onFinishInflate call, first from build and then from the
     * framework, adds no duplicate children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CommentListViewHold_(Activity context) {
        super(context);
        init_();
    }

    public CommentListViewHold_(Activity context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Creating the view in code skips layout inflation's onFinishInflate callback, so it is called
     * here before the instance is returned.
     */
    public static CommentListViewHold build(Activity context) {
        CommentListViewHold_ instance = new CommentListViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches the layout's views to this LinearLayout itself; notifying only afterwards
            // is what lets the lookups in onViewChanged find them.
            inflate(getContext(), R.layout.item_comment_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is a static slot. Registering while it holds this instance's notifier ties
        // the listener to this view, and restoring the previous one leaves any enclosing
        // registration as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static CommentListViewHold build(Activity context, AttributeSet attrs) {
        CommentListViewHold_ instance = new CommentListViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        myImageView = hasViews.internalFindViewById(R.id.myImageView);
        tv_commentlist_title = hasViews.internalFindViewById(R.id.tv_commentlist_title);
        tv_commentlist_content = hasViews.internalFindViewById(R.id.tv_commentlist_content);
        rv_commentlist_comment = hasViews.internalFindViewById(R.id.rv_commentlist_comment);
        ll_commentlist_buttomview = hasViews.internalFindViewById(R.id.ll_commentlist_buttomview);
        tv_commentlist_review = hasViews.internalFindViewById(R.id.tv_commentlist_review);
        tv_commentlist_reviewcontent = hasViews.internalFindViewById(R.id.tv_commentlist_reviewcontent);
        tv_commentlist_info = hasViews.internalFindViewById(R.id.tv_commentlist_info);
        rv_commentlist_review = hasViews.internalFindViewById(R.id.rv_commentlist_review);
        // The rating bar field's name differs from its id rb_seller_rate.
        mScaleRatingBar = hasViews.internalFindViewById(R.id.rb_seller_rate);
        relaShopmalComment = hasViews.internalFindViewById(R.id.relaShopmalComment);
        txtShopmalCommentComment = hasViews.internalFindViewById(R.id.txtShopmalCommentComment);
        img_svip = hasViews.internalFindViewById(R.id.img_svip);
    }

}
