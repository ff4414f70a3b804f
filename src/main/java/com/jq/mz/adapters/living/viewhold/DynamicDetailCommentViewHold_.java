/*
 * Concrete DynamicDetailCommentViewHold that inflates adapter_dynamic_detail_comment into itself
 * and assigns the four @ViewById fields. The constructors register the view with a private
 * OnViewChangedNotifier. onFinishInflate inflates the layout once and fires the notifier, which
 * calls onViewChanged to look up the child views. The build factories call onFinishInflate
 * themselves, so the returned view is ready for bind.
 */
package com.jq.mz.adapters.living.viewhold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DynamicDetailCommentViewHold_
    extends DynamicDetailCommentViewHold
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so later calls skip both the inflation and the view lookup.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DynamicDetailCommentViewHold_(Context context) {
        super(context);
        init_();
    }

    public DynamicDetailCommentViewHold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * onFinishInflate is called here because the framework does not call it for views constructed
     * in code.
     */
    public static DynamicDetailCommentViewHold build(Context context) {
        DynamicDetailCommentViewHold_ instance = new DynamicDetailCommentViewHold_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_dynamic_detail_comment, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Temporarily installs onViewChangedNotifier_ as the current notifier so this view registers
     * with it, then puts the previous notifier back so other views are unaffected.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The result is cast without a check to the caller's field type; a mismatch surfaces as
        // ClassCastException.
        return ((T) findViewById(id));
    }

    public static DynamicDetailCommentViewHold build(Context context, AttributeSet attrs) {
        DynamicDetailCommentViewHold_ instance = new DynamicDetailCommentViewHold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must exist in the inflated layout, or the field stays null and bind fails when
        // it uses it.
        ivHead = hasViews.internalFindViewById(R.id.iv_head);
        tvName = hasViews.internalFindViewById(R.id.tv_name);
        tvContent = hasViews.internalFindViewById(R.id.tv_content);
        tvTime = hasViews.internalFindViewById(R.id.tv_time);
    }

}
