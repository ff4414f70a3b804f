/*
 * Inflates R.layout.adapter_newuser_secdkill_list into a NewUserSeckillListViewhold and sets its
 * image, price and tag-price views. Construction registers the instance on a private
 * OnViewChangedNotifier. onFinishInflate inflates once and notifies, and onViewChanged then
 * resolves each field by id. Until that sequence has run, the parent's bind would dereference null
 * fields.
 */
package com.jq.mz.adapters.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jq.mz.R;
import com.jq.mz.views.widget.MiddleLineTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewUserSeckillListViewhold_
    extends NewUserSeckillListViewhold
    implements HasViews, OnViewChangedListener
{

    /**
     * Records that inflation happened, so repeat calls to onFinishInflate leave the children and
     * field references unchanged.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NewUserSeckillListViewhold_(Context context) {
        super(context);
        init_();
    }

    public NewUserSeckillListViewhold_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * The static builders are the way to get a ready instance from code. They construct the view
     * and force onFinishInflate, which would otherwise only run after XML inflation.
     */
    public static NewUserSeckillListViewhold build(Context context) {
        NewUserSeckillListViewhold_ instance = new NewUserSeckillListViewhold_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static NewUserSeckillListViewhold build(Context context, AttributeSet attrs) {
        NewUserSeckillListViewhold_ instance = new NewUserSeckillListViewhold_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The notifier is swapped in, this listener is registered, and the original notifier is
        // restored. Registration therefore ends up only on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The layout must be inflated before notifyViewChanged, since onViewChanged looks up
        // children that only exist after inflation.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.adapter_newuser_secdkill_list, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // textView211 and middleLineTextView2 are bound to tvProductMoney and middleLineTextView.
        // The casts must match the classes used in the layout, or a ClassCastException is thrown.
        ivProductImage = (ImageView) hasViews.internalFindViewById(R.id.ivProductImage);
        tvProductMoney = (TextView) hasViews.internalFindViewById(R.id.textView211);
        middleLineTextView = (MiddleLineTextView) hasViews.internalFindViewById(R.id.middleLineTextView2);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked generic cast, which lets onViewChanged assign the result to each field type
        // directly.
        return ((T) findViewById(id));
    }

}
