/*
 * Subclass that gives ViewHoldSingleExplo its layout and its view references. Each constructor
 * registers this instance as a listener on its own notifier. onFinishInflate then inflates
 * adapter_single_explo into this view once and triggers onViewChanged, which looks up each
 * annotated field by id. The build factories call onFinishInflate themselves, because a view
 * created in code never gets that call from an inflater.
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

public final class ViewHoldSingleExplo_
    extends ViewHoldSingleExplo
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ViewHoldSingleExplo_(Context context) {
        super(context);
        init_();
    }

    public ViewHoldSingleExplo_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ViewHoldSingleExplo build(Context context) {
        ViewHoldSingleExplo_ instance = new ViewHoldSingleExplo_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops the layout from being inflated a second time if onFinishInflate is called
        // again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_single_explo, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener adds to whichever notifier is current. So this instance's
        // notifier is swapped in, used, and the previous one is put back, which leaves the setup
        // of other views untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    public static ViewHoldSingleExplo build(Context context, AttributeSet attrs) {
        ViewHoldSingleExplo_ instance = new ViewHoldSingleExplo_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every id must exist in the layout with the type of its cast. Otherwise the field is left
        // null or the cast fails, and bind then breaks.
        priductImg = ((ImageView) hasViews.internalFindViewById(R.id.priductImg));
        textView96 = ((TextView) hasViews.internalFindViewById(R.id.textView96));
        textView97 = ((TextView) hasViews.internalFindViewById(R.id.textView97));
        mMiddleLineTextView = ((MiddleLineTextView) hasViews.internalFindViewById(R.id.mMiddleLineTextView));
        textView99 = ((TextView) hasViews.internalFindViewById(R.id.textView99));
        imageView44 = ((ImageView) hasViews.internalFindViewById(R.id.imageView44));
        relaSvip = ((RelativeLayout) hasViews.internalFindViewById(R.id.relaSvip));
        imgSvip = ((ImageView) hasViews.internalFindViewById(R.id.imgSvip));
        tvSvipPrice = ((TextView) hasViews.internalFindViewById(R.id.tvSvipPrice));
        tvManageSelf = ((TextView) hasViews.internalFindViewById(R.id.tv_manage_self));
    }

}
