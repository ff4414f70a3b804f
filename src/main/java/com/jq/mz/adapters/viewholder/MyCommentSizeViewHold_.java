/*
 * Builds a MyCommentSizeViewHold ready for binding. The layout item_mycomment is inflated into the
 * view once, and then every annotated field is looked up by id. Constructors register the view on
 * a private notifier, onFinishInflate inflates the layout and fires that notifier, and
 * onViewChanged assigns the fields. The build factories run onFinishInflate immediately, so views
 * created in code have their fields set before bind.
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

public final class MyCommentSizeViewHold_
    extends MyCommentSizeViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first inflation so that repeated onFinishInflate calls do not inflate
     * item_mycomment a second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MyCommentSizeViewHold_(Activity context) {
        super(context);
        init_();
    }

    public MyCommentSizeViewHold_(Activity context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Takes an Activity because the parent class keeps it to launch the photo viewer and to build
     * the grid layout managers.
     */
    public static MyCommentSizeViewHold build(Activity context) {
        MyCommentSizeViewHold_ instance = new MyCommentSizeViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_mycomment, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registration goes to this view's own notifier. The previously current notifier is put back
     * afterwards, so the swap does not affect other views.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static MyCommentSizeViewHold build(Activity context, AttributeSet attrs) {
        MyCommentSizeViewHold_ instance = new MyCommentSizeViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Runs once per inflation and assigns all eleven view fields. bind reads every one of them, so
     * it must not run before this.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        myImageView = ((ImageView) hasViews.internalFindViewById(R.id.myImageView));
        rb_seller_rate = ((ScaleRatingBar) hasViews.internalFindViewById(R.id.rb_seller_rate));
        tv_mycomment_content = ((TextView) hasViews.internalFindViewById(R.id.tv_mycomment_content));
        rv_mycomment_comment = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_mycomment_comment));
        tv_mycomment_info = ((TextView) hasViews.internalFindViewById(R.id.tv_mycomment_info));
        tv_mycomment_review = ((TextView) hasViews.internalFindViewById(R.id.tv_mycomment_review));
        tv_mycomment_reviewcontent = ((TextView) hasViews.internalFindViewById(R.id.tv_mycomment_reviewcontent));
        rv_mycomment_review = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_mycomment_review));
        ll_mycomment_buttomview = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_mycomment_buttomview));
        relaShopmalComment = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaShopmalComment));
        txtShopmalCommentComment = ((TextView) hasViews.internalFindViewById(R.id.txtShopmalCommentComment));
    }
}
