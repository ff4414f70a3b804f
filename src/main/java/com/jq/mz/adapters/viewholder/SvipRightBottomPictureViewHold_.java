/*
 * Completes SvipRightBottomPictureViewHold at runtime by inflating
 * adapter_svip_right_bottom_picture_picture and binding ll_content, ivPicture and tvTitle. init_
 * ties the instance to a private notifier during construction. The first onFinishInflate inflates
 * the layout and fires that notifier, whose callback onViewChanged assigns the three fields. The
 * static build factories construct the view and immediately call onFinishInflate, so their result
 * is ready for bind.
 */
package com.jq.mz.adapters.viewholder;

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

public final class SvipRightBottomPictureViewHold_
        extends SvipRightBottomPictureViewHold
        implements HasViews, OnViewChangedListener {

    /**
     * Once true, onFinishInflate only forwards to the superclass, so repeated calls cannot
     * duplicate the children.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public SvipRightBottomPictureViewHold_(Context context) {
        super(context);
        init_();
    }

    public SvipRightBottomPictureViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static SvipRightBottomPictureViewHold build(Context context) {
        SvipRightBottomPictureViewHold_ instance = new SvipRightBottomPictureViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_svip_right_bottom_picture_picture, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the slot's previous holder, which is put back after registering
        // so that another view being built around this one keeps its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static SvipRightBottomPictureViewHold build(Context context, AttributeSet attrs) {
        SvipRightBottomPictureViewHold_ instance = new SvipRightBottomPictureViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must exist in the layout with the cast type. A missing id makes findViewById
        // return null, and that null is stored in the field.
        ll_content = (LinearLayout) hasViews.internalFindViewById(R.id.ll_content);
        ivPicture = (ImageView) hasViews.internalFindViewById(R.id.iv_picture);
        tvTitle = (TextView) hasViews.internalFindViewById(R.id.tv_title);
    }

}
