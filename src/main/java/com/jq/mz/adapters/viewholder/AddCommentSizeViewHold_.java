/*
 * Subclass of AddCommentSizeViewHold that fills in its layout and its @ViewById fields. Each
 * constructor registers the instance on its own OnViewChangedNotifier. onFinishInflate then
 * inflates item_addcomment into the view once and has the notifier call onViewChanged, which looks
 * up each widget by id. The build factories construct the view and call onFinishInflate
 * themselves, so a view made in code is ready for bind when it is returned.
 */
package com.jq.mz.adapters.viewholder;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jq.mz.R;
import com.willy.ratingbar.ScaleRatingBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddCommentSizeViewHold_ extends AddCommentSizeViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Makes inflation happen at most once even if onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AddCommentSizeViewHold_(Activity context) {
        super(context);
        init_();
    }

    public AddCommentSizeViewHold_(Activity context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static AddCommentSizeViewHold build(Activity context) {
        AddCommentSizeViewHold_ instance = new AddCommentSizeViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_addcomment, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped for this instance's own, the instance is
        // registered on it, and the previous one is put back, so the registration does not land on
        // another view's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller chooses T, and a wrong type fails only where the result is
        // assigned.
        return (T) findViewById(id);
    }

    public static AddCommentSizeViewHold build(Activity context, AttributeSet attrs) {
        AddCommentSizeViewHold_ instance = new AddCommentSizeViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs during onFinishInflate, after inflation, so all five widgets exist before bind uses
        // them.
        edt_addcommentitem_describe = (EditText) hasViews.internalFindViewById(R.id.edt_addcommentitem_describe);
        mRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView);
        myImageView = (ImageView) hasViews.internalFindViewById(R.id.myImageView);
        myTextView = (TextView) hasViews.internalFindViewById(R.id.myTextView);
        rb_seller_rate = (ScaleRatingBar) hasViews.internalFindViewById(R.id.rb_seller_rate);
    }

}
